/*
 * Empty ContextWrapper with a null base context, constructible only by subclasses.
 */
package kz.dorvovik.network.user

import android.content.ContextWrapper

class AppSignatureHelper protected constructor() : ContextWrapper(null) {

    companion object
}
