/*
 * Wraps the repository's identification data lookup as an interactor with no input, returning the
 * repository's result typed as Any?.
 */
package kz.dorvovik.identification.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.identification.data.api.repository.IdentificationRepository

class GetIdentificationDataInteractor(private val repository: IdentificationRepository) :
    Interactor<Unit, Any?> {
    override fun execute(params: Unit) = repository.identificationData()
}
