/*
 * Declares an empty class with no members or behaviour.
 */
package kz.galritro.veridoc.sdk

class VeridocInitializer
