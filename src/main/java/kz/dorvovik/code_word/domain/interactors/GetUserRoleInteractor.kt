/*
 * Fetches the current user's role. execute takes no input and reads the role string from each
 * repository response. It then converts that string to a RoleEntity through
 * UserRoleMapper.parseRole.
 */
package kz.dorvovik.code_word.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.code_word.data.api.repository.CodeWordRepository
import kz.dorvovik.code_word.domain.entity.RoleEntity
import kz.dorvovik.code_word.domain.mapper.UserRoleMapper
import kz.dorvovik.common.api.interactor.Interactor

class GetUserRoleInteractor(
    val repository: CodeWordRepository,
    val mapper: UserRoleMapper
): Interactor<Unit, Flow<RoleEntity>> {

    override fun execute(params: Unit): Flow<RoleEntity> {
        return repository.gerUserRole()
            .map { response ->
                val value = response.role
                // parseRole is called on UserRoleMapper itself, not through the injected mapper
                // instance.
                UserRoleMapper.parseRole(value)
            }
    }

}
