package kz.dorvovik.feature_locale.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.feature_locale.data.network.LocaleApiClient
import okhttp3.ResponseBody

class LocaleRestDataStore(
    private val apiClient: LocaleApiClient
) {

    /**
     * Cold flow: every collect requests the translations of the locale again.
     */
    fun fetchLocale(locale: String): Flow<ResponseBody> = flow {
        emit(apiClient.apiClient.locale(locale))
    }
}
