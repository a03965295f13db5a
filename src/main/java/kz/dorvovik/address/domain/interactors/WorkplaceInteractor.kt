/*
 * Converts each record emitted by the repository's workplace flow into a domain Workplace, copying
 * workplace, position and the unemployment and public-official flags.
 */
package kz.dorvovik.address.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.address.data.api.repository.WorkplaceRepository
import kz.dorvovik.address.domain.entities.Workplace

class WorkplaceInteractor (
    val repository: WorkplaceRepository
){
    suspend fun getWorkplace (): Flow<Workplace>{
        return repository.getWorkplace().map { Workplace(it!!.workplace,it.position,it.isUnemployed,it.isPublicOfficial) }
    }

}
