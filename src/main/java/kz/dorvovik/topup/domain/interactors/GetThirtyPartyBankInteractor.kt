/*
 * Exposes third-party banks from the top-up repository as a flow of domain bank items, converting
 * each emitted value with the mapper.
 */
package kz.dorvovik.topup.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity
import kz.dorvovik.topup.domain.mapper.ThirdPartyMapper

class GetThirtyPartyBankInteractor(private val repository: TopupRepository, private val mapper: ThirdPartyMapper) : Interactor<Unit, Flow<List<ThirdPartyBankItemEntity>>> {

    override fun execute(params: Unit): Flow<List<ThirdPartyBankItemEntity>> {
        // The mapper runs once per emission, only while the returned flow is collected; params is
        // unused.
        return repository.getThirdPartyBanks().map {
            mapper.map(it)
        }
    }
}
