package kz.dorvovik.bonus.presentation.viewmodel

import kz.dorvovik.bonus.domain.interactors.PromotionDataInteractor
import kz.dorvovik.bonus.presentation.viewmodel.state.BonusVS
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.feature_qna.domain.GetQnaInteractor
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

/**
 * Promo and Q&A results share one view state, so each result or error replaces the previous value,
 * and the view shows whichever load finished last.
 */
class BonusViewModel(
    private val qnaInteractor: GetQnaInteractor,
    private val promotionDataInteractor: PromotionDataInteractor
) : BaseViewModel() {

    // Collects the promo flow; results and errors are posted to the view state on the UI thread.
    private fun loadPromo() {
        // Throwable.message can be null, so the error state may carry no text.
        launchFlow(
            request = { promotionDataInteractor.getDataV2() },
            onSuccess = { promos ->
                runOnUi { viewState.value = BonusVS.PromoLoadedSuccess(promos) }
            },
            onError = { error ->
                runOnUi { viewState.value = BaseViewState.Error(error.message) }
            }
        )
    }

    /**
     * Only answers in the BONUS scope are requested; errors are logged before reaching the view
     * state.
     */
    private fun loadQna() {
        launchFlow(
            request = { qnaInteractor.qna(QnaScope.BONUS) },
            onSuccess = { response ->
                runOnUi { viewState.value = BonusVS.QnaSuccess(response) }
            },
            onError = { error ->
                Timber.e(error)
                runOnUi { viewState.value = BaseViewState.Error(error.message) }
            }
        )
    }
}
