/*
 * Defines the two navigation actions that leave the Visa alias transfer screen. One goes to the
 * finish screen with the outcome, sum and phone. The other goes to the SMS confirmation screen
 * with the transfer mode, card, phone, transfer id and comment. Companion factories build both
 * actions. Each action turns its fields into a Bundle on every read of arguments and compares by
 * value.
 */
package kz.dorvovik.transfers.presentation.fragments.withVisaAlias

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.dorvovik.transfers.R
import kz.dorvovik.visaAliasApi.network.model.VisaTransferMode

@StabilityInferred(parameters = 0)
public class TransferVisaAliasFragmentDirections {
  private constructor()

  public class ActionTransferVisaAliasFragmentToTransferFinishFragment(
    public val result: Boolean,
    public val sum: String?,
    public val phone: String?,
  ) : NavDirections {
    // Identifies the action in the navigation graph. The navigator pairs it with the Bundle from
    // arguments.
    public override val actionId: Int = R.id.action_transferVisaAliasFragment_to_transferFinishFragment

    // A new Bundle is built on each access, so changes made to a returned Bundle do not affect
    // this action or later reads.
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("result", this.result)
        result.putString("sum", this.sum)
        result.putString("phone", this.phone)
        return result
      }

    public override fun hashCode(): Int {
      var result = if (this.result) 1 else 0
      // Worked example: result=false, sum=null, phone=null gives 0, then 31*0+0 = 0, then 0 again.
      // The nullable hashCode() returns 0 for null, so null strings do not throw here.
      result = 31 * result + sum.hashCode()
      result = 31 * result + phone.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionTransferVisaAliasFragmentToTransferFinishFragment)
          return false
      // Fields are compared in the same order they are hashed, so equal actions always produce
      // equal hashes.
      if (result != other.result) return false
      if (sum != other.sum) return false
      if (phone != other.phone) return false
      return true
    }

    public override fun toString(): String =
        "ActionTransferVisaAliasFragmentToTransferFinishFragment(result=$result, sum=$sum, phone=$phone)"
  }

  public class ActionTransferVisaAliasFragmentToTransferVisaSmsFragment(
    public val modelTransfer: VisaTransferMode,
    public val cardUID: String?,
    public val phoneNumber: String?,
    public val transferID: String?,
    public val comment: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_transferVisaAliasFragment_to_transferVisaSmsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(VisaTransferMode::class.java)) {
          result.putParcelable("modelTransfer", this.modelTransfer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisaTransferMode::class.java)) {
          result.putSerializable("modelTransfer", this.modelTransfer as Serializable)
        } else {
          // This branch runs only if VisaTransferMode is neither type. The exception fires when
          // arguments is read, not when the action is constructed.
          throw UnsupportedOperationException(VisaTransferMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The four strings are stored under their own field names, and null values become null
        // entries.
        result.putString("cardUID", this.cardUID)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("transferID", this.transferID)
        result.putString("comment", this.comment)
        return result
      }

    public override fun hashCode(): Int {
      // Unlike the finish action, hashing starts from the non-null modelTransfer. It then folds in
      // each nullable string with the multiplier 31.
      var result = modelTransfer.hashCode()
      result = 31 * result + cardUID.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      result = 31 * result + transferID.hashCode()
      result = 31 * result + comment.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionTransferVisaAliasFragmentToTransferVisaSmsFragment)
          return false
      if (modelTransfer != other.modelTransfer) return false
      if (cardUID != other.cardUID) return false
      if (phoneNumber != other.phoneNumber) return false
      if (transferID != other.transferID) return false
      if (comment != other.comment) return false
      return true
    }

    public override fun toString(): String =
        "ActionTransferVisaAliasFragmentToTransferVisaSmsFragment(modelTransfer=$modelTransfer, cardUID=$cardUID, phoneNumber=$phoneNumber, transferID=$transferID, comment=$comment)"
  }

  public companion object {
    /**
     * The parameter names differ from the field names and are matched by position: isSuccessful
     * fills result, amount fills sum and recipient fills phone.
     */
    public fun actionTransferVisaAliasFragmentToTransferFinishFragment(
      isSuccessful: Boolean,
      amount: String?,
      recipient: String?
    ): NavDirections = ActionTransferVisaAliasFragmentToTransferFinishFragment(isSuccessful, amount, recipient)

    /**
     * Passes all five values through unchanged, in the constructor's order. The return type is
     * NavDirections, so callers can hand the result straight to the navigator.
     */
    public fun actionTransferVisaAliasFragmentToTransferVisaSmsFragment(
      modelTransfer: VisaTransferMode,
      cardUID: String?,
      phoneNumber: String?,
      transferID: String?,
      comment: String?
    ): NavDirections = ActionTransferVisaAliasFragmentToTransferVisaSmsFragment(modelTransfer, cardUID, phoneNumber, transferID, comment)
  }
}
