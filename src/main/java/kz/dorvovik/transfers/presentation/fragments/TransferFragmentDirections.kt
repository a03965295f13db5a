/*
 * Describes the two navigation moves out of the transfer screen, one to SMS confirmation and one
 * to the finish screen, each as a NavDirections object that pairs a navigation action id with a
 * Bundle of arguments. Callers get them through the companion factories and hand them to a
 * NavController, which reads actionId and arguments. Both classes compare and hash by every
 * argument value, so two directions built from the same values are equal.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import kz.dorvovik.transfers.presentation.R

@kotlin.Suppress("UNCHECKED_CAST", "DEPRECATION", "RedundantVisibilityModifier")
public class TransferFragmentDirections private constructor() {
  public class ActionTransferFragmentToTransferSmsFragment(
    public val transactionId: Long,
    public val amount: Long,
    public val phoneNumber: String,
    public val account: String
  ) : NavDirections {
    /**
     * No constructor parameter sets comment, so it is always null and the bundle below always
     * carries a null comment entry.
     */
    public val comment: String? = null

    public override val actionId: Int = R.id.action_transferFragment_to_transferSmsFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and its string keys must match the argument names
        // the SMS destination reads back.
        val result = Bundle()
        result.putLong("transactionId", this.transactionId)
        result.putLong("amount", this.amount)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("account", this.account)
        result.putString("comment", this.comment)
        return result
      }

    public override fun hashCode(): Int {
      // Combines the fields with the usual 31 multiplier, in the same order that equals compares
      // them; a null comment contributes 0.
      var result = transactionId.hashCode()
      result = 31 * result + amount.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      result = 31 * result + account.hashCode()
      result = 31 * result + (comment?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionTransferFragmentToTransferSmsFragment(transactionId=$transactionId, amount=$amount, phoneNumber=$phoneNumber, account=$account, comment=$comment)"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTransferFragmentToTransferSmsFragment) return false
      if (this.transactionId != other.transactionId) return false
      if (this.amount != other.amount) return false
      if (this.phoneNumber != other.phoneNumber) return false
      if (this.account != other.account) return false
      if (this.comment != other.comment) return false
      return true
    }
  }

  public class ActionTransferFragmentToTransferFinishFragment(
    public val result: Boolean = false,
    public val sum: String? = null,
    public val phone: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_transferFragment_to_transferFinishFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("result", this.result)
        result.putString("sum", this.sum)
        result.putString("phone", this.phone)
        return result
      }

    public override fun hashCode(): Int {
      // A Boolean contributes 1 or 0, so for result=true, sum=null and phone=null the hash is
      // (1*31+0)*31+0 = 961.
      var result = if (this.result) 1 else 0
      result = 31 * result + (sum?.hashCode() ?: 0)
      result = 31 * result + (phone?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "ActionTransferFragmentToTransferFinishFragment(result=$result, sum=$sum, phone=$phone)"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTransferFragmentToTransferFinishFragment) return false
      if (this.result != other.result) return false
      if (this.sum != other.sum) return false
      if (this.phone != other.phone) return false
      return true
    }
  }

  public companion object {
    /**
     * The declared return type is NavDirections, so callers see only actionId and arguments, not
     * the typed fields.
     */
    public fun actionTransferFragmentToTransferSmsFragment(
      transactionId: Long,
      amount: Long,
      phoneNumber: String,
      account: String
    ): NavDirections = ActionTransferFragmentToTransferSmsFragment(transactionId, amount, phoneNumber, account)

    public fun actionTransferFragmentToTransferFinishFragment(
      result: Boolean = false,
      sum: String? = null,
      phone: String? = null
    ): NavDirections = ActionTransferFragmentToTransferFinishFragment(result, sum, phone)
  }
}
