/*
 * Declares the profile screen's view states, whose success variant carries the document fields
 * ready for display.
 */
package kz.dorvovik.identification.presentation.profile.state

import kz.dorvovik.identification.domain.models.DocumentFieldEntity
import kz.dorvovik.presentation.platform.BaseViewState

sealed class ProfileVS: BaseViewState() {

    class GetIdentificationDataSuccess(val list: List<DocumentFieldEntity>): ProfileVS()
}
