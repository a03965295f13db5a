package kz.dorvovik.identification.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleResponse
import kz.dorvovik.identification.data.api.repository.IdentificationRepository

/**
 * Returns the role response as it is, not as a Role value.
 */
class GetUserRoleInteractor(val repository: IdentificationRepository) :
    Interactor<GetUserRoleInteractor.Params, Flow<GetUserRoleResponse>> {
    override fun execute(params: Params) = repository.gerUserRole()

    class Params
}
