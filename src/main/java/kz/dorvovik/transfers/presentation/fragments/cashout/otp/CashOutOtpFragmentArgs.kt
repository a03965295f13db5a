/*
 * Holds the five navigation arguments that an OTP screen needs to confirm a cash-out, and rebuilds
 * them from a Bundle. fromBundle reads the keys in a fixed order and throws
 * IllegalArgumentException at the first key that is missing, so that order decides which error is
 * reported. equals, hashCode and toString work on all five fields by value.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.otp

import android.os.Bundle
import androidx.navigation.NavArgs

class CashOutOtpFragmentArgs(
    public val transactionId: Long,
    public val cardNumber: String,
    public val amount: String,
    public val recipientName: String?,
    public val transferType: String
) : NavArgs {
  /**
   * Two instances are equal only when all five fields match, and a null recipientName counts as
   * equal to another null recipientName.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CashOutOtpFragmentArgs) return false
    if (this.transactionId != other.transactionId) return false
    if (this.cardNumber != other.cardNumber) return false
    if (this.amount != other.amount) return false
    if (this.recipientName != other.recipientName) return false
    if (this.transferType != other.transferType) return false
    return true
  }

  /**
   * Uses the usual fold with 31 over the fields in declaration order, and a null recipientName
   * adds 0 at its step.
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
      "CashOutOtpFragmentArgs(transactionId=$transactionId, cardNumber=$cardNumber, amount=$amount, recipientName=$recipientName, transferType=$transferType)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CashOutOtpFragmentArgs {
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.classLoader = CashOutOtpFragmentArgs::class.java.classLoader
      val __transactionId : Long
      // Only the key's presence is checked here, and Bundle.getLong returns 0 when the stored
      // value is not a Long.
      if (bundle.containsKey("transactionId")) {
        __transactionId = bundle.getLong("transactionId")
      } else {
        throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
      }
      val __cardNumber : String?
      if (bundle.containsKey("cardNumber")) {
        __cardNumber = bundle.getString("cardNumber")
        // A key that is present but holds null is rejected, because cardNumber is non-nullable in
        // the constructor.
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
      // recipientName must be present, but its value may be null: unlike the other strings it has
      // no null check, so a key mapped to null becomes null.
      val __recipientName : String?
      if (bundle.containsKey("recipientName")) {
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
      // Each non-null string has passed its check by this point, so smart casts let the String?
      // locals fill the non-null parameters.
      return CashOutOtpFragmentArgs(__transactionId, __cardNumber, __amount, __recipientName,
          __transferType)
    }
  }
}
