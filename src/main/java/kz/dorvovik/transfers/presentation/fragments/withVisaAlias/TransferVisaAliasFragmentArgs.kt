/*
 * Rebuilds the typed argument holder for the Visa alias transfer screen from its Bundle. It needs
 * a non-null VisaAliasTransfer under the "modelTransfer" key and fails fast with an exception in
 * every other case.
 */
package kz.dorvovik.transfers.presentation.fragments.withVisaAlias

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransfer

@StabilityInferred(parameters = 0)
public data class TransferVisaAliasFragmentArgs(
  public val modelTransfer: VisaAliasTransfer,
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): TransferVisaAliasFragmentArgs {
      // The class loader is set before get() so that unmarshalling the custom transfer type can
      // resolve its class.
      bundle.setClassLoader(TransferVisaAliasFragmentArgs::class.java.classLoader)
      val __modelTransfer : VisaAliasTransfer?
      if (bundle.containsKey("modelTransfer")) {
        // Only Parcelable or Serializable types can be read this way. Any other type is rejected
        // with UnsupportedOperationException before the bundle is read.
        if (Parcelable::class.java.isAssignableFrom(VisaAliasTransfer::class.java) ||
            Serializable::class.java.isAssignableFrom(VisaAliasTransfer::class.java)) {
          __modelTransfer = bundle.get("modelTransfer") as VisaAliasTransfer?
        } else {
          throw UnsupportedOperationException(VisaAliasTransfer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is treated like a missing key, and both end in
        // IllegalArgumentException. Callers therefore get either a valid args object or an
        // exception.
        if (__modelTransfer == null) {
          throw IllegalArgumentException("Argument \"modelTransfer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"modelTransfer\" is missing and does not have an android:defaultValue")
      }
      return TransferVisaAliasFragmentArgs(__modelTransfer)
    }
  }
}
