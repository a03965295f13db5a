package kz.dorvovik.address.data.api.repository

import kz.dorvovik.address.data.api.network.dto.CurrentEmailDto

/**
 * Results are typed Any, so callers cast to the value they expect.
 */
interface EmailRepository {
    fun setNewEmail(
        email: CurrentEmailDto
    ): Any

    fun getCurrentEmail(): Any
}
