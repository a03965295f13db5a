/*
 * Exposes the repository's role-hint flow through the shared Interactor contract; execute ignores
 * its Params and delegates straight to the repository.
 */
package kz.dorvovik.identification.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.data.api.repository.IdentificationRepository

/**
 * Returns the repository's role hints unchanged; takes no input.
 */
class GetUserRoleHintInteractor(val repository: IdentificationRepository) :
    Interactor<GetUserRoleHintInteractor.Params, Flow<GetUserRoleHintResponse>> {
    override fun execute(params: Params) = repository.gerUserRoleHint()

    /**
     * Params has no fields, so every instance is equivalent and execute never reads it.
     */
    class Params
}
