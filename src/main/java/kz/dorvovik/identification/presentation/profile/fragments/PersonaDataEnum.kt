/*
 * Tags each personal-data section with the string resource for its label, held in id.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import androidx.annotation.StringRes
import kz.dorvovik.identification.presentation.profile.R

enum class PersonaDataEnum(@StringRes val id: Int) {
    MainData(R.string.string_main_data),
    AdditionalData(R.string.string_additional_data)
}
