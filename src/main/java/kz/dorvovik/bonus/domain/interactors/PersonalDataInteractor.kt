/*
 * Maps each promo-banner response emitted by the repository into a BonusEntity that pairs a list
 * of personal bonus items with the user's role.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.entity.bonus.BonusEntity
import kz.dorvovik.bonus.domain.entity.bonus.BonusPersonalEntity
import kz.dorvovik.bonus.domain.util.toMessageEntity
import kz.dorvovik.common.api.interactor.Interactor

internal class PersonalDataInteractor(
    private val repository: BonusRepository
) : Interactor<Unit, Flow<BonusEntity>> {

    override fun execute(params: Unit): Flow<BonusEntity> {
        return repository.getPromoBanners().map { response ->
            BonusEntity(
                list = response.list.map {
                    // One BonusPersonalEntity is built per response item, in the same order. An
                    // empty response list yields an empty list, and userRole is still passed
                    // through.
                    BonusPersonalEntity(
                        header = it.header.toMessageEntity(),
                        description = it.description.toMessageEntity(),
                        redirect = it.redirect,
                        image = it.image
                    )
                },
                userRole = response.userRole
            )
        }
    }
}
