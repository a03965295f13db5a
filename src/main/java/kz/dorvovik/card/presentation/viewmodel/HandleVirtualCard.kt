/*
 * Saves an emitted virtual card, stores it on the view model, and posts a success state when its
 * card data can be built.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.domain.entity.VirtualCardEntity
import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.presentation.async.runOnUi

suspend fun VirtualCardViewModel.handleVirtualCard(virtualCardEntity: VirtualCardEntity) {
    with(virtualCardEntity) {
        val data = cardData
        // Saving happens before the null check, so null card data still reaches saveItemsInDb.
        virtualCardInteractor.saveItemsInDb(data)
        this@handleVirtualCard.virtualCardEntity = virtualCardEntity
        if (data != null) {
            buildCard(data, null)?.also {
                runOnUi {
                    viewState.postValue(VirtualCardVS.VirtualCardSuccess(it))
                }
            }
        }
    }
}
