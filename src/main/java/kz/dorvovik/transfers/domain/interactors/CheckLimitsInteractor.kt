/*
 * Provides limits as a Flow without needing any input: it reads from the transfer repository
 * through getTransactions and turns each emitted item into a GetLimitsEntity with GetLimitsMapper.
 */
package kz.dorvovik.transfers.domain.interactors

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.domain.entity.GetLimitsEntity
import kz.dorvovik.topup.domain.mapper.GetLimitsMapper
import kz.dorvovik.transfers.data.api.repository.TransferRepository

class CheckLimitsInteractor @Inject constructor(
    private val repository: TransferRepository,
    private val mapper: GetLimitsMapper,
) : Interactor<Unit, Flow<GetLimitsEntity>> {
    /**
     * Nothing is requested until the returned Flow is collected, and each repository emission
     * gives exactly one mapped entity.
     */
    override fun execute(params: Unit): Flow<GetLimitsEntity> = repository.getTransactions().map {
        mapper.map(it)
    }
}
