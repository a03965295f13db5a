/*
 * Builds the NavDirections for leaving the request-to-pay main screen for the transaction success
 * screen. The companion's factory wraps the four strings in a private data class whose actionId
 * names the navigation action and whose arguments getter packs them into a new Bundle each time it
 * is read.
 */
package kz.dorvovik.requestToPay.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.requestToPay.presentation.R

public class RtpMainFragmentDirections private constructor() {
  /**
   * As a data class, two directions built from equal strings compare equal.
   */
  private data class ActionRequestToPayMainFragmentToTransactionSuccessFragment(
    public val title: String,
    public val subtitle: String,
    public val buttonText: String,
    public val deepLink: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_requestToPayMainFragment_to_transactionSuccessFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same keys TransactionSuccessFragmentArgs.fromBundle reads.
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putString("button_text", this.buttonText)
        result.putString("deep_link", this.deepLink)
        return result
      }
  }

  public companion object {
    public fun actionRequestToPayMainFragmentToTransactionSuccessFragment(
      title: String,
      subtitle: String,
      buttonText: String,
      deepLink: String,
    ): NavDirections =
        ActionRequestToPayMainFragmentToTransactionSuccessFragment(title, subtitle, buttonText, deepLink)
  }
}
