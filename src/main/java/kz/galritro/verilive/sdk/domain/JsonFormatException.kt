/*
 * Unchecked IllegalArgumentException subtype that carries only a message, with no cause.
 */
package kz.galritro.verilive.sdk.domain

class JsonFormatException(message: String?): IllegalArgumentException(message)
