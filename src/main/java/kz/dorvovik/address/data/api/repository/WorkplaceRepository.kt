package kz.dorvovik.address.data.api.repository

import kz.dorvovik.address.data.api.network.dto.WorkplaceDto

/**
 * Unlike AddressRepository, these methods return plain Any, not Flow.
 */
interface WorkplaceRepository {
    fun getWorkplace(): Any

    fun setWorkplace(
        workplace: WorkplaceDto
    ): Any
}
