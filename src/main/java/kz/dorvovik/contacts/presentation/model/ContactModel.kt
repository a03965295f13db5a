/*
 * One phone entry from the device contacts, for the list; photo fields default to null.
 */
package kz.dorvovik.contacts.presentation.model

import android.graphics.Bitmap
import android.net.Uri

data class ContactModel(
    val id: String,
    val name: String,
    val mobileNumber: String,
    val photo: Bitmap? = null,
    val photoURI: Uri? = null,
)
