/*
 * Stores the Type matching the checked document option on the given fragment and enables its
 * button only while one of three known options is checked.
 */
package kz.dorvovik.identification.presentation.document.fragments

import android.widget.RadioGroup
import kz.dorvovik.identification.domain.models.Type
import kz.dorvovik.identification.presentation.document.R

class DocumentTypeListener(private val fragment: InitScanDocumentFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, viewId: Int) {
        when (viewId) {
            R.id.idCardType -> {
                fragment.type = Type.ID_CARD
                fragment.binding.button.isEnabled = true
            }
            R.id.kzPassportType -> {
                fragment.type = Type.KAZ_PASSPORT
                fragment.binding.button.isEnabled = true
            }
            R.id.kzPermitType -> {
                fragment.type = Type.KZ_PERMIT
                fragment.binding.button.isEnabled = true
            }
            else -> {
                // Any other id, such as the -1 sent when the check is cleared, disables the button
                // but leaves the previous type in place.
                fragment.binding.button.isEnabled = false
            }
        }
    }
}
