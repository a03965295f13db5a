/*
 * Turns a navigation argument Bundle into typed values: fromBundle requires both the card UID and
 * the limit keys, rejects a null card UID and accepts a null limit.
 */
package kz.dorvovik.limits.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.dorvovik.limits.api.network.dto.Limit

data class SetLimitFragmentArgs(
    val argCardUid: String,
    val argLimit: Limit?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetLimitFragmentArgs {
            // Setting the class loader lets the bundle rebuild the Limit object from its parcelled
            // or serialized form.
            bundle.setClassLoader(SetLimitFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("arg_card_uid")) throw IllegalArgumentException("Required argument \"arg_card_uid\" is missing and does not have an android:defaultValue")
            val argCardUid = bundle.getString("arg_card_uid") ?: throw IllegalArgumentException("Argument \"arg_card_uid\" is marked as non-null but was passed a null value.")
            // The limit key must exist even though its value may be null.
            if (!bundle.containsKey("arg_limit")) throw IllegalArgumentException("Required argument \"arg_limit\" is missing and does not have an android:defaultValue")
            if (!Parcelable::class.java.isAssignableFrom(Limit::class.java) && !Serializable::class.java.isAssignableFrom(Limit::class.java)) {
                throw UnsupportedOperationException(Limit::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return SetLimitFragmentArgs(argCardUid, bundle.get("arg_limit") as Limit?)
        }
    }
}
