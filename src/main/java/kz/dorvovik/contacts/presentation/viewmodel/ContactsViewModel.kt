/*
 * Reads phone entries from the device contacts provider, checks one number against a remote
 * account lookup, and filters the loaded list for the screen. refreshContacts reads rows on the IO
 * dispatcher, then on the UI thread keeps the first row of each number, keeps only numbers
 * starting with 7, +7 or 8, and puts the result in both contacts and filteredContacts.
 * filterContacts narrows only what contacts holds, so it has nothing to work on until a refresh
 * has delivered. Progress and outcomes go to state: Loading while contacts load, and a success
 * state or one of two failure states after the lookup.
 */
package kz.dorvovik.contacts.presentation.viewmodel

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flow
import kz.dorvovik.contacts.api.network.dto.CheckAccountResponse
import kz.dorvovik.contacts.domain.interactors.CheckAccountInteractor
import kz.dorvovik.contacts.presentation.model.ContactModel
import kz.dorvovik.contacts.presentation.viewmodel.viewstate.ContactsViewState
import kz.dorvovik.network.remote.network.HttpException
import kz.dorvovik.presentation.async.launchOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class ContactsViewModel(
    private val checkAccountInteractor: CheckAccountInteractor,
) : BaseViewModel() {

    val state = MutableLiveData<BaseViewState>()
    val filteredContacts = MutableLiveData<List<ContactModel>?>()
    val contacts = MutableLiveData<List<ContactModel>?>()

    @Suppress("SpellCheckingInspection")
    fun checkPhone(unformattedPhoneNumber: String) {
        var clearedNumber = unformattedPhoneNumber.replace(" ", "")
        // Spaces go first so the prefix check sees the real first digit: "8 707 123 45 67" becomes
        // "87071234567", then "77071234567".
        if (clearedNumber.startsWith("8")) {
            clearedNumber = clearedNumber.replaceFirst("8", "7")
        }
        // The interactor also gets no plus sign, so "+7707…" is sent as "7707…", while the success
        // state keeps the plus.
        taskHandler.execute(
            FlowTask(
                id = "checkPhone",
                flowProvider = {
                    checkAccountInteractor.execute(CheckAccountInteractor.Params(clearedNumber.replace(" ", "").replace("+", "")))
                },
                onResult = { isExist ->
                    runOnUi {
                        // LiveData.value may only be set on the main thread, hence runOnUi. The
                        // result is cast, so any other type throws here.
                        state.value = ContactsViewState.CheckAccountSuccess(
                            response = isExist as CheckAccountResponse,
                            phoneNumber = clearedNumber
                        )
                    }
                },
                onError = { error ->
                    if (error is HttpException && error.response.code == 404) {
                        // A 404 means no account for this number and gets its own state; every
                        // other error maps to CheckAccountFailed.
                        state.value = ContactsViewState.CheckAccountFailedNotFound
                    } else {
                        state.value = ContactsViewState.CheckAccountFailed
                    }
                },
                scope = viewModelScope
            )
        )
    }

    /**
     * getColumnIndex can return -1, which lint flags; every column read below is in the
     * projection.
     */
    @SuppressLint("Range")
    fun refreshContacts(contentResolver: ContentResolver) {
        state.value = BaseViewState.Loading
        viewModelScope.launchOnIo {
            flow {
                val projection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                )

                val mobileContacts = mutableListOf<ContactModel>()
                // Sorting on the uppercased name gives case-insensitive order. A null cursor skips
                // the loop, so an empty list is emitted.
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    null,
                    null,
                    "UPPER(${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}) ASC"
                )?.use { cursor ->
                    val contactIdIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                    val displayNameIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val numberIndex =
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    // Each phone row becomes its own model, so a contact with two numbers yields
                    // two entries with the same id.
                    while (cursor.moveToNext()) {
                        val contactId = cursor.getInt(contactIdIndex)
                        // Null names or numbers become empty strings.
                        val displayName = cursor.getString(displayNameIndex) ?: ""
                        val mobileNumber = cursor.getString(numberIndex) ?: ""

                        mobileContacts.add(
                            ContactModel(
                                id = contactId.toString(),
                                name = displayName,
                                mobileNumber = mobileNumber,
                            )
                        )
                    }
                }
                emit(mobileContacts)
            }.collect {
                runOnUi {
                    val cleaned = mutableListOf<ContactModel>()
                    val mobileNumbers = mutableSetOf<String>()

                    // Set.add returns false for a repeat, so only the first row of a number, in
                    // name order, survives. Only spaces are ignored, so "+7 707…" and "8707…" both
                    // stay.
                    it.filterTo(cleaned) {
                        mobileNumbers.add(it.mobileNumber.replace(" ", ""))
                    }

                    val kazakhstanMobileNumbers = mutableListOf<ContactModel>()
                    // The prefix is tested on the raw number, so a number starting with a space or
                    // a bracket is dropped.
                    cleaned.filterTo(kazakhstanMobileNumbers) {
                        it.mobileNumber.startsWith("7") ||
                                it.mobileNumber.startsWith("+7") ||
                                it.mobileNumber.startsWith("8")
                    }

                    contacts.value = kazakhstanMobileNumbers
                    // Both hold the same list, which clears any earlier filter.
                    filteredContacts.value = contacts.value
                }
            }
        }
    }

    fun filterContacts(query: String) {
        // Before contacts load, contacts is null and the result stays null. Whitespace is dropped
        // from the number and the query only for the number prefix; the name match ignores case.
        filteredContacts.value = contacts.value?.filter {
            // For "+7 707 123", the query "+7 70" becomes "+770" and matches; "707" does not,
            // since the number must start with it.
            it.mobileNumber.replace(Regex("\\s"), "").startsWith(query.replace(Regex("\\s"), "")) ||
                    it.name.contains(query, true)
        }
    }

}
