/*
 * Network failure subtype for connection errors, catchable as an IOException.
 */
package kz.galritro.verilive.sdk.domain

class ConnectionException(message: String?, cause: Throwable?) : NetworkException(message, cause)
