/*
 * View state hierarchy whose one case carries the IdentificationInfoEntity produced by a
 * successful identification.
 */
package kz.dorvovik.presentation.sharedpresentation

import kz.dorvovik.identification.domain.models.IdentificationInfoEntity
import kz.dorvovik.presentation.platform.BaseViewState

sealed class IdentificationVS : BaseViewState() {
    class IdentificationSuccess(val identificationInfoEntity: IdentificationInfoEntity) : IdentificationVS()
}
