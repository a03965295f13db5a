/*
 * Builds the navigation action that leads from the cross-border OTP screen to the cash-out finish
 * screen. It packs the payment sum and the outcome flag into a Bundle for the navigation
 * framework, and instances compare and hash by both values.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout.otp

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.R

@StabilityInferred(parameters = 0)
public class CrossBorderOtpFragmentDirections {
  private constructor()

  public class ActionCrossBorderOtpFragmentToCashOutFinishFragment(
    public val sum: String?,
    public val result: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_crossBorderOtpFragment_to_cashOutFinishFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "result" and "sum" are the names under which the values travel, so renaming
        // either one changes what the destination receives. A null sum is stored as a null string
        // entry.
        result.putBoolean("result", this.result)
        result.putString("sum", this.sum)
        return result
      }

    public override fun hashCode(): Int {
      var result = if (this.result) 1 else 0
      // For a null sum, the nullable hashCode() yields 0. So result=true with sum=null hashes to
      // 31*1+0 = 31.
      result = 31 * result + sum.hashCode()
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionCrossBorderOtpFragmentToCashOutFinishFragment)
          return false
      if (result != other.result) return false
      if (sum != other.sum) return false
      return true
    }

    public override fun toString(): String =
        "ActionCrossBorderOtpFragmentToCashOutFinishFragment(result=$result, sum=$sum)"
  }

  public companion object
}
