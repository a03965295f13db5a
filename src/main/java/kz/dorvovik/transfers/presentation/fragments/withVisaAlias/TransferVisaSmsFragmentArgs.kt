/*
 * Rebuilds the typed argument set for the SMS step from a Bundle, reading each key in a fixed
 * order and stopping at the first problem. A missing key throws IllegalArgumentException for
 * modelTransfer, cardUID, phoneNumber and transferID. A null value throws for modelTransfer,
 * phoneNumber and transferID. comment is the only optional key, and cardUID is the one required
 * key that may hold null.
 */
package kz.dorvovik.transfers.presentation.fragments.withVisaAlias

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

data class TransferVisaSmsFragmentArgs(
    val modelTransfer: VisaTransferMode,
    val cardUID: String?,
    val phoneNumber: String,
    val transferID: String,
    val comment: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferVisaSmsFragmentArgs {
            // The Bundle needs this class's loader to unmarshal the VisaTransferMode object stored
            // under modelTransfer.
            bundle.setClassLoader(TransferVisaSmsFragmentArgs::class.java.classLoader)
            val modelTransfer : VisaTransferMode?
            if (bundle.containsKey("modelTransfer")) {
                // Only a type that is Parcelable or Serializable can be stored and read back from
                // a Bundle this way; any other type raises UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(VisaTransferMode::class.java) || Serializable::class.java.isAssignableFrom(VisaTransferMode::class.java)) {
                    modelTransfer = bundle.get("modelTransfer") as VisaTransferMode?
                    if (modelTransfer == null) {
                        throw IllegalArgumentException("Argument \"modelTransfer\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(VisaTransferMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modelTransfer\" is missing and does not have an android:defaultValue")
            }
            // The key is mandatory, but a stored null is accepted because the property is
            // nullable.
            val cardUid : String?
            if (bundle.containsKey("cardUID")) {
                cardUid = bundle.getString("cardUID")
            } else {
                throw IllegalArgumentException("Required argument \"cardUID\" is missing and does not have an android:defaultValue")
            }
            val phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                phoneNumber = bundle.getString("phoneNumber")
                if (phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val transferId : String?
            if (bundle.containsKey("transferID")) {
                transferId = bundle.getString("transferID")
                if (transferId == null) {
                    throw IllegalArgumentException("Argument \"transferID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferID\" is missing and does not have an android:defaultValue")
            }
            // An absent comment is not an error and simply becomes null.
            val comment : String?
            if (bundle.containsKey("comment")) {
                comment = bundle.getString("comment")
            } else {
                comment = null
            }
            return TransferVisaSmsFragmentArgs(modelTransfer, cardUid, phoneNumber, transferId, comment)
        }
    }
}
