/*
 * Holds the LiveData for document scanning: a list of extracted fields and a scan state used for
 * errors. It owns a six-minute timeout timer that, when finished, pushes ScanDocumentError into
 * errorLiveData. The companion helper turns raw key/value results into field entities.
 */
package kz.dorvovik.identification.presentation.document.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.TimeUnit

import kz.dorvovik.identification.domain.models.DocumentFieldEntity
import kz.dorvovik.identification.domain.models.FieldType
import kz.dorvovik.identification.presentation.document.state.ScanDocumentVS
import kz.dorvovik.presentation.platform.BaseViewModel

class ScanDocumentViewModel(preferences: SharedPreferences) : BaseViewModel() {

    val loadingLiveData = MutableLiveData<List<DocumentFieldEntity>>()
    val errorLiveData = MutableLiveData<ScanDocumentVS>()

    /**
     * 6 minutes is 360000 ms, ticking every 1000 ms; the countdown only begins once start() is
     * called.
     */
    val timer = ScanDocumentTimer(this, TimeUnit.MINUTES.toMillis(6), TimeUnit.SECONDS.toMillis(1))

    companion object {
        // Looks up the value under the type's veridocType key; a missing key yields null instead
        // of an entity.
        fun createFieldEntity(map: HashMap<String, String>, type: FieldType): DocumentFieldEntity? {
            return map[type.veridocType]?.let {
                DocumentFieldEntity(it, type)
            }
        }
    }
}
