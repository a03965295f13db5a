package kz.dorvovik.identification.domain.interactors

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.identification.data.api.repository.IdentificationRepository

/**
 * Returns the role as a raw string, not as a Role value.
 */
class GetUserRoleInteractor(private val repository: IdentificationRepository) :
    Interactor<Unit, String> {
    override fun execute(params: Unit) = repository.gerUserRole()
}
