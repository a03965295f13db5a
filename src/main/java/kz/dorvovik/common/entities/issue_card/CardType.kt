/*
 * Card type string constants, held in a companion object rather than an enum.
 */
package kz.dorvovik.common.entities.issue_card

class CardType {
    companion object {
        const val PLASTIC = "PLASTIC"
        const val TECH = "TECH"
        const val VIRTUAL = "VIRTUAL"
        const val VIRTUAL_MSISDN = "VIRTUAL_MSISDN"
    }
}
