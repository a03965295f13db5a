/*
 * Rebuilds a transfer screen's arguments from a navigation Bundle. All three keys must be present,
 * or fromBundle throws IllegalArgumentException naming the key; phone may hold null, while account
 * and name throw when their stored value is null.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransferFragmentArgs(
  val phone: String?,
  val account: String,
  val name: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferFragmentArgs {
      bundle.setClassLoader(TransferFragmentArgs::class.java.classLoader)
      val __phone : String?
      if (bundle.containsKey("phone")) {
        // Only presence is checked for phone, so a key stored with null gives a null phone rather
        // than an error.
        __phone = bundle.getString("phone")
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __account : String
      if (bundle.containsKey("account")) {
        __account = bundle.getString("account") ?: throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      val __name : String
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return TransferFragmentArgs(__phone, __account, __name)
    }
  }
}
