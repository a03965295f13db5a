/*
 * Rebuilds the SMS confirmation screen's arguments from a navigation Bundle: two longs and two
 * non-null strings. Each key must be present or fromBundle throws IllegalArgumentException naming
 * it; the two strings also throw when stored as null.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransferSmsFragmentArgs(
  val transactionId: Long,
  val amount: Long,
  val phoneNumber: String,
  val account: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferSmsFragmentArgs {
      bundle.setClassLoader(TransferSmsFragmentArgs::class.java.classLoader)
      val __transactionId : Long
      if (bundle.containsKey("transactionId")) {
        // getLong returns 0 when the key holds a value that is not a long, so a transactionId put
        // as an Int reads as 0 instead of failing.
        __transactionId = bundle.getLong("transactionId")
      } else {
        throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
      }
      val __amount : Long
      if (bundle.containsKey("amount")) {
        // As with transactionId, only presence is checked, and 0 is accepted as an amount.
        __amount = bundle.getLong("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __phoneNumber : String
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __account : String
      if (bundle.containsKey("account")) {
        __account = bundle.getString("account") ?: throw IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      return TransferSmsFragmentArgs(__transactionId, __amount, __phoneNumber, __account)
    }
  }
}
