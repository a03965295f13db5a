/*
 * Exposes the virtual card interactor's stream of card entities, run with no parameters.
 */
package kz.dorvovik.card.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.domain.entity.VirtualCardEntity

suspend fun VirtualCardViewModel.virtualCardFlow(): Flow<VirtualCardEntity> =
    virtualCardInteractor.execute(Unit)
