/*
 * Sealed IOException base for network errors, so its subclasses must share its package and module.
 */
package kz.galritro.verilive.sdk.domain

import java.io.IOException

sealed class NetworkException(message: String?, cause: Throwable?) : IOException(message, cause)
