/*
 * Bundles a required Q&A response with the dashboard balance and full card data, both of which may
 * be null.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse

data class TopupMainPresentation(val qnaResponse: QnaResponse, val dashboardBalanceResponse: DashboardBalanceEntity?, val dashboardCardFullDataResponse: DashboardCardFullDataEntity?)
