/*
 * Keeps the chosen language in shared preferences. When currentLocalization runs, it fetches that
 * language's translations, caches them through the Room DAO, merges them into Restring and emits
 * the map. Each access of the getter builds a new flow.
 */
package kz.dorvovik.feature_locale.data.repository

import dev.b3nedikt.restring.MutableStringRepository
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.restring.internal.DefaultLocaleProvider
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kz.dorvovik.common.impl.sharing.LanguageCheck
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.database.local.dao.locale.LocaleDao
import kz.dorvovik.database.local.entity.locale.LocaleRoomEntity
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.database.local.preference.string
import kz.dorvovik.feature_locale.data.LocaleDataMapper
import kz.dorvovik.feature_locale.data.store.LocaleRestDataStore

class LocaleRepositoryImpl(
    dao: SharedPreferenceDao,
    private val remoteDataStore: LocaleRestDataStore,
    private val localDao: LocaleDao
) : LocaleRepository {

    private val mDataMapper: LocaleDataMapper by lazy {
        LocaleDataMapper()
    }

    /**
     * Stored under the "language" preference key. The default comes from the device language,
     * passed through LanguageCheck.
     */
    private var languageCode: String by dao.string(
        { "language" },
        LanguageCheck.getEnabledLanguage(Locale.getDefault().language)
    )

    override fun getLanguage(): String = languageCode

    override fun setLanguage(value: String) {
        languageCode = value
    }

    override val currentLocalization: Flow<HashMap<String, String>>
        get() = remoteDataStore.fetchLocale(languageCode).transform { response ->
            val map = mDataMapper.map(response)
            val list = map.map {
                LocaleRoomEntity(it.key, it.value, languageCode)
            }
            localDao.insertLocales(ArrayList(list))

            val locale = Locale(languageCode)
            val currentRepository = Restring.stringRepository
            // Restring's repository must be mutable so fetched strings can be merged into it.
            // Otherwise the flow fails with this exception.
            if (currentRepository !is MutableStringRepository) {
                throw IllegalStateException("Your custom repository needs to implement MutableStringsRepository!")
            }
            // If Restring holds no map yet for this locale, the safe call skips the merge and
            // these strings are not added.
            currentRepository.strings[locale]?.putAll(map)
            // Make the loaded locale the current one for Restring
            DefaultLocaleProvider.currentLocale = locale
            DefaultLocaleProvider.isInitial = false
            emit(map)
        }
}
