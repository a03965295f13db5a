/*
 * Holds the four string arguments the success screen reads and rebuilds them from a Bundle.
 * fromBundle checks the keys in declaration order and throws IllegalArgumentException at the first
 * one that is absent or holds null, so a returned instance always has all four values non-null.
 */
package kz.dorvovik.requestToPay.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class, equality and copy cover all four fields.
 */
data class TransactionSuccessFragmentArgs(
    public val title: String,
    public val subtitle: String,
    public val buttonText: String,
    public val deepLink: String
) : NavArgs {
    companion object {
        /**
         * Lets Java callers use TransactionSuccessFragmentArgs.fromBundle without going through
         * Companion.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TransactionSuccessFragmentArgs {
            bundle.classLoader = TransactionSuccessFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from a key stored with a null value, so each
            // case gets its own error message.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __subtitle : String?
            if (bundle.containsKey("subtitle")) {
                __subtitle = bundle.getString("subtitle")
                if (__subtitle == null) {
                    throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (bundle.containsKey("button_text")) {
                __buttonText = bundle.getString("button_text")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"button_text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"button_text\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
                if (__deepLink == null) {
                    throw IllegalArgumentException("Argument \"deep_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in constructor order; swapping two of them would compile silently since
            // all are strings.
            return TransactionSuccessFragmentArgs(__title, __subtitle, __buttonText, __deepLink)
        }
    }
}
