/*
 * Builds the navigation actions that leave the contacts screen. Each nested data class pairs a
 * fixed action id with a Bundle of its arguments, and that Bundle is built anew every time
 * arguments is read. The transfer action carries three optional strings. The Visa alias action
 * carries one VisaAliasTransfer, packed as Parcelable or Serializable. Only the Visa alias action
 * has a factory in the companion object.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.dorvovik.transfers.presentation.R
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer

/**
 * The private constructor keeps the class from being instantiated, so only its nested types and
 * companion are used.
 */
class ContactsFragmentDirections private constructor() {
  data class ActionContactsFragmentToTransferFragment(
    val phone: String? = null,
    val account: String? = null,
    val name: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_contactsFragment_to_transferFragment

    /**
     * Null values are still put under their keys, so the receiver finds each key present even when
     * its value is null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putString("account", this.account)
        result.putString("name", this.name)
        return result
      }
  }

  data class ActionContactsFragmentToTransferVisaAliasFragment(
    val modelTransfer: VisaAliasTransfer
  ) : NavDirections {
    override val actionId: Int = R.id.action_contactsFragment_to_transferVisaAliasFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs at runtime on the class, and Parcelable is tried first, so a type that
        // implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VisaAliasTransfer::class.java)) {
          result.putParcelable("modelTransfer", this.modelTransfer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisaAliasTransfer::class.java)) {
          result.putSerializable("modelTransfer", this.modelTransfer as Serializable)
        } else {
          // This is reached only if VisaAliasTransfer implements neither interface, and then
          // reading arguments throws instead of returning a Bundle.
          throw UnsupportedOperationException(VisaAliasTransfer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionContactsFragmentToTransferVisaAliasFragment(modelTransfer: VisaAliasTransfer):
        NavDirections = ActionContactsFragmentToTransferVisaAliasFragment(modelTransfer)
  }
}
