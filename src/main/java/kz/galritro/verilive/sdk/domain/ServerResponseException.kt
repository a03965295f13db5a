/*
 * Network failure subtype for bad server responses that keeps the underlying cause.
 */
package kz.galritro.verilive.sdk.domain

class ServerResponseException(message: String?, cause: Throwable?) : NetworkException(message, cause)
