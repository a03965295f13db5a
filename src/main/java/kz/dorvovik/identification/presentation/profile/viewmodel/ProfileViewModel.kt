/*
 * Loads the user's identification document as soon as the view model is created and exposes it as
 * display-ready rows through a state flow. Init sets Loading, then hands a FlowTask to
 * taskHandler; the task collects the interactor's flow. For each non-null document, onResult
 * rebuilds the private fields list and publishes it as a success state on the UI thread. A null
 * document yields an Error with an empty message, and a thrown error yields an Error with that
 * exception's message.
 */
package kz.dorvovik.identification.presentation.profile.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kz.dorvovik.identification.data.api.network.dto.IdentificationDocument
import kz.dorvovik.identification.domain.interactors.GetIdentificationDataInteractor
import kz.dorvovik.identification.domain.models.DocumentFieldEntity
import kz.dorvovik.identification.domain.models.FieldType
import kz.dorvovik.identification.presentation.profile.state.ProfileVS
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class ProfileViewModel(private val interactor: GetIdentificationDataInteractor): BaseViewModel() {

    /**
     * Starts as null and becomes Loading before init ends.
     */
    val state = MutableStateFlow<BaseViewState?>(null)
    private var fields = mutableListOf<DocumentFieldEntity>()

    init {
        state.value = BaseViewState.Loading
        val task = FlowTask(
            id = "getProfileData",
            flowProvider = { interactor.execute(Unit) as Flow<IdentificationDocument?> },
            onResult = { it: IdentificationDocument? ->
                if (it != null) {
                    // A new list for each result keeps entries from piling onto the list already
                    // held by an earlier success state.
                    fields = mutableListOf()
                    // Always added: missing parts become empty strings, so first "A", no middle
                    // name and last "B" gives "A  B".
                    addField("${it.firstName ?: ""} ${it.middleName ?: ""} ${it.lastName ?: ""}", FieldType.FULL_NAME)
                    // A null birth date still adds an empty row rather than skipping it.
                    addField(it.birthDate?.run { DateUtils.formatDateWithPattern(DateUtils.parseDate(this, "yyyy-MM-dd"), "dd MMMM yyyy") } ?: "", FieldType.BIRTH_DATE)
                    addField(it.docType, FieldType.DOCUMENT_TYPE)
                    addField(it.docNumber, FieldType.DOCUMENT_NUMBER)
                    // The issuer may arrive as the literal text "null"
                    if (!it.issuer.isNullOrEmpty() && it.issuer != "null" && !it.issueDate.isNullOrEmpty())
                        // The row is added only when both the issuer and the issue date are
                        // present.
                        addField("${it.issuer}, ${it.issueDate?.run { DateUtils.formatDateWithPattern(DateUtils.parseDate(this, "yyyy-MM-dd"), "dd MMMM yyyy") } ?: ""}", FieldType.ISSUER_AND_DATE)
                    runOnUi { state.value = ProfileVS.GetIdentificationDataSuccess(fields) }
                } else {
                    runOnUi { state.value = BaseViewState.Error("") }
                }
            },
            onError = { runOnUi { state.value = BaseViewState.Error(it.message) } },
            scope = viewModelScope
        )
        taskHandler.execute(task)
    }

    /**
     * Skips only null text; an empty string still becomes a row.
     */
    private fun addField(text: String?, type: FieldType) {
        text?.let { fields.add(DocumentFieldEntity(text, type)) }
    }

}
