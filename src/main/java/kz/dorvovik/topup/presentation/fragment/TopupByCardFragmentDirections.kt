/*
 * Builds the NavDirections objects for the three destinations reachable from the card top-up
 * screen. Each data class pairs a fixed action id with an arguments Bundle that is rebuilt on
 * every read and keyed by the property names. The companion factories are the entry points callers
 * use. The finish action defaults its error to "PaymentFailure", so a caller that passes no error
 * reaches the error branch of TopupFinishFragment, because that string is non-empty.
 */
package kz.dorvovik.topup.presentation.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.dorvovik.topup.presentation.R

class TopupByCardFragmentDirections private constructor() {
  data class ActionTopupByCardFragmentToWebViewFragment(
    val launchUrl: String,
    val paReq: String?,
    val cReq: String?,
    val mD: String?,
    val termUrl: String,
    val amount: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.actionTopupByCardFragmentToWebViewFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("launchUrl", this.launchUrl)
        // putString stores null for a null paReq, cReq or mD, so each key is still present in the
        // Bundle.
        result.putString("paReq", this.paReq)
        result.putString("cReq", this.cReq)
        result.putString("mD", this.mD)
        result.putString("termUrl", this.termUrl)
        result.putInt("amount", this.amount)
        return result
      }
  }

  data class ActionTopupByCardFragmentToTopupFinishFragment(
    val amount: Int = 0,
    val error: String = "PaymentFailure",
    val processing: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.actionTopupByCardFragmentToTopupFinishFragment

    /**
     * A new Bundle is built on each access, so changes made to one returned Bundle do not carry
     * over to the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("amount", this.amount)
        result.putString("error", this.error)
        result.putBoolean("processing", this.processing)
        return result
      }
  }

  companion object {
    /**
     * The parameter order here differs from the constructor's and is reordered in the call below;
     * named arguments keep the three nullable strings from being mixed up.
     */
    fun actionTopupByCardFragmentToWebViewFragment(
      launchUrl: String,
      mD: String?,
      amount: Int,
      paReq: String?,
      cReq: String?,
      termUrl: String
    ): NavDirections = ActionTopupByCardFragmentToWebViewFragment(launchUrl, paReq, cReq, mD, termUrl, amount)

    fun actionTopupByCardFragmentToTopupFinishFragment(
      amount: Int = 0,
      error: String = "PaymentFailure",
      processing: Boolean = false
    ): NavDirections = ActionTopupByCardFragmentToTopupFinishFragment(amount, error, processing)

    fun actionTopupByCardFragmentToSavedCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_topupByCardFragment_to_savedCardFragment)
  }
}
