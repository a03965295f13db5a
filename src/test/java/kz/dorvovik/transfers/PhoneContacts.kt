/*
 * Serves the same two contacts, each a name and a phone number, to any query under the authority a
 * test registers it for; inserts, updates and deletes change nothing.
 */
package kz.dorvovik.transfers

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone

/** The phone's contacts (ContactsContract) as a device holds them, for the tests that pick one: a name and a number each. */
class PhoneContacts : ContentProvider() {

    private val contacts = listOf("Daniyar Seitkali" to "+7 702 987 65 43", "Marat Abenov" to "+7 705 111 22 33")

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // With no projection, each row carries an id, the name and the number.
        val columns = projection ?: arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)
        return MatrixCursor(columns).apply {
            // The uri, selection and sort are ignored, so every query gets both rows; ids count
            // from 1, so the second contact gets id 2 and lookup key contact1.
            contacts.forEachIndexed { i, (name, number) ->
                addRow(columns.map { when (it) { Phone.DISPLAY_NAME -> name; Phone.NUMBER -> number; Phone.LOOKUP_KEY -> "contact$i"; else -> i + 1 } })
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
