/*
 * Groups bonus constants: five hex color strings in Colors and an empty Links class.
 */
package kz.dorvovik.bonus.presentation

class ConstantsBonus {
    object Colors {
        val hexColors = arrayOf("#F0E8D6", "#E8E8EB", "#E0EDF7", "#E7E2F0", "#F4E6E5")

    }

    class Links {

    }
}
