package kz.dorvovik.identification.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.identification.data.api.repository.IdentificationRepository

/**
 * Returns the repository's role hint string unchanged; takes no input.
 */
class GetUserRoleHintInteractor(private val repository: IdentificationRepository) :
    Interactor<Unit, String> {
    override fun execute(params: Unit) = repository.gerUserRoleHint()
}
