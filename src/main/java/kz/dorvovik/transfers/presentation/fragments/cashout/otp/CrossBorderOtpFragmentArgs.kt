/*
 * Carries the transaction id, card number, amount, optional recipient name and transfer type that
 * CrossBorderOtpFragment reads through navArgs, and rebuilds them from a Bundle. fromBundle
 * requires every key to be present and every string except recipientName to be non-null. It stops
 * at the first key that fails, with IllegalArgumentException. Value equality, hashing and the text
 * form all cover the same five fields.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.otp

import android.os.Bundle
import androidx.navigation.NavArgs

class CrossBorderOtpFragmentArgs(
    public val transactionId: Long,
    public val cardNumber: String,
    public val amount: String,
    public val recipientName: String?,
    public val transferType: String
) : NavArgs {
  /**
   * Returns true at once for the same instance; otherwise a different class or any differing field
   * gives false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CrossBorderOtpFragmentArgs) return false
    if (this.transactionId != other.transactionId) return false
    if (this.cardNumber != other.cardNumber) return false
    if (this.amount != other.amount) return false
    if (this.recipientName != other.recipientName) return false
    if (this.transferType != other.transferType) return false
    return true
  }

  /**
   * Each step multiplies the running result by 31 before adding the next field's hash, so swapping
   * the cardNumber and amount values generally changes the hash.
   */
  override fun hashCode(): Int {
    var result = transactionId.hashCode()
    result = 31 * result + cardNumber.hashCode()
    result = 31 * result + amount.hashCode()
    result = 31 * result + (recipientName?.hashCode() ?: 0)
    result = 31 * result + transferType.hashCode()
    return result
  }

  override fun toString(): String =
      "CrossBorderOtpFragmentArgs(transactionId=$transactionId, cardNumber=$cardNumber, amount=$amount, recipientName=$recipientName, transferType=$transferType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CrossBorderOtpFragmentArgs {
      // Done before the first read, so any unparcelling of the Bundle's contents uses this class's
      // loader.
      bundle.classLoader = CrossBorderOtpFragmentArgs::class.java.classLoader
      val __transactionId : Long
      if (bundle.containsKey("transactionId")) {
        // Only presence is checked, so a transactionId stored under a type other than Long reads
        // back as 0.
        __transactionId = bundle.getLong("transactionId")
      } else {
        throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
      }
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        // A key that is present but mapped to null still fails, with a message that names
        // cardNumber as non-null.
        if (__cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __recipientName : String?
      if (bundle.containsKey("recipientName")) {
        // Presence is required but null is accepted, so a caller must put the key even when there
        // is no recipient.
        __recipientName = bundle.getString("recipientName")
      } else {
        throw IllegalArgumentException("Required argument \"recipientName\" is missing and does not have an android:defaultValue")
      }
      val __transferType : String?
      if (bundle.containsKey("transferType")) {
        __transferType = bundle.getString("transferType")
        if (__transferType == null) {
          throw IllegalArgumentException("Argument \"transferType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transferType\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, smart casts let the nullable locals fill the non-null constructor
      // parameters.
      return CrossBorderOtpFragmentArgs(__transactionId, __cardNumber, __amount, __recipientName,
          __transferType)
    }
  }
}
