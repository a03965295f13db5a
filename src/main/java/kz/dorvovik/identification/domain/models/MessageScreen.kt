/*
 * Holds no state; its only member is an empty companion object.
 */
package kz.dorvovik.identification.domain.models

class MessageScreen {
    companion object
}
