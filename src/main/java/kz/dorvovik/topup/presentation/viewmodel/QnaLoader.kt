/*
 * Loads top-up screen data by merging three sources into one TopupMainPresentation: Q&A for the
 * TOP_UP scope, the dashboard balance, and full data for the locally stored card. The Q&A and
 * balance flows are combined first, and that result is then combined with the card data. Each
 * merged emission is written to viewModel.state as TopupSuccess on the UI context. If an exception
 * is thrown while the flows are built or collected, collection stops and an empty TopupSuccess is
 * published instead.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kz.dorvovik.card.domain.interactors.GetCardFullDataInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.feature_analytics.RemoteConfig
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS

class QnaLoader(
    private val viewModel: TopupViewModel,
) {

    suspend operator fun invoke() {
        runOnIo {
            try {
                val qnaFlow = viewModel.qna.execute(QnaScope.TOP_UP)

                val balanceFlow = viewModel.dashboardBalance.execute(
                    params = GetDashboardBalanceInteractor.Params(
                        cacheInfo = DashboardCacheInfo.Default(
                            maxAge = RemoteConfig.getDashboardCacheLifetime()
                        )
                    )
                )

                // combine waits until both flows have emitted once. After that, it emits on every
                // new value from either flow, pairing it with the latest value of the other. Card
                // data stays null here and is filled in by the second combine.
                val qnaAndBalanceFlow = combine(
                    flow = qnaFlow,
                    flow2 = balanceFlow,
                    transform = { qnaResponse, balance ->
                        TopupMainPresentation(
                            qnaResponse = qnaResponse,
                            dashboardBalanceResponse = balance,
                            dashboardCardFullDataResponse = null
                        )
                    }
                )

                val cardUidFlow = viewModel.localCardUid.execute(Unit)
                // flatMapConcat handles one uid at a time and finishes its card-data flow before
                // it starts on the next uid.
                val cardDataFlow = cardUidFlow.flatMapConcat { uid ->
                    viewModel.cardFullDataInteractor.execute(
                        params = GetCardFullDataInteractor.Params(cardUid = uid)
                    )
                }

                combine(qnaAndBalanceFlow, cardDataFlow) { base, cardData ->
                    TopupMainPresentation(
                        qnaResponse = base.qnaResponse,
                        dashboardBalanceResponse = base.dashboardBalanceResponse,
                        dashboardCardFullDataResponse = cardData
                    )
                }
                    .flowOn(Dispatchers.IO)
                    .collect { combined ->
                        runOnUi {
                            viewModel.state.value = TopupVS.TopupSuccess(combined)
                        }
                    }
            } catch (e: Exception) {
                // The fallback is a success state with empty Q&A and null balance and card data,
                // not an error state.
                runOnUi {
                    viewModel.state.value = TopupVS.TopupSuccess(
                        TopupMainPresentation(
                            qnaResponse = QnaResponse.EMPTY,
                            dashboardBalanceResponse = null,
                            dashboardCardFullDataResponse = null
                        )
                    )
                }
            }
        }
    }
}
