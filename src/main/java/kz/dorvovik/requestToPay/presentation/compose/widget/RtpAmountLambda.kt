package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

/**
 * Replays RtpAmount for entity, ignoring changed and forcing the low flag bit.
 */
internal class RtpAmountLambda(val entity: PayeeHistoryEntity, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = RtpAmount(entity, composer, updateChangedFlags(changedFlags or 1))
}
