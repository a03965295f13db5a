/*
 * Maps a dashboard stub entity's type to a stub view state on the view model's live data. Timed
 * types then suspend for the entity's amount, scaled by 1000 into delay milliseconds, and either
 * clear the state or call loadDashboardStub.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import java.math.BigDecimal
import kotlinx.coroutines.delay
import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboadType
import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity
import kz.dorvovik.dashboard.presentation.viewmodel.state.StubVS
import kz.dorvovik.presentation.extensions.multiplyBy

internal suspend fun DashboardViewModel.handleStubEntity(entity: DashboardStubEntity) {
    when (entity.type) {
        DashboadType.ACTION -> dashboardStubLiveData.value = StubVS.Action(entity)

        DashboadType.TIMED -> {
            dashboardStubLiveData.value = StubVS.Timed(entity)
            // With no amount the wait is 3 × 1000 = 3000 ms; longValueExact throws
            // ArithmeticException if the scaled value has a fraction or exceeds a Long.
            delay(((entity.amount ?: BigDecimal.valueOf(3)).multiplyBy(1000)).longValueExact())
            dashboardStubLiveData.value = StubVS.None
        }

        DashboadType.TIMED_RETRY -> {
            dashboardStubLiveData.value = StubVS.Timed(entity)
            delay(((entity.amount ?: BigDecimal.valueOf(30)).multiplyBy(1000)).longValueExact())
            // Unlike TIMED, the state is not cleared here; after a default 30000 ms wait the stub
            // is reloaded instead.
            loadDashboardStub()
        }

        DashboadType.ACCOUNT_CREATION -> {
            // Counts the attempts so the state can flag checks after the third one,
            // then reloads the stub after the delay.
            val countOfChecks = historyLiveData.value ?: 0
            historyLiveData.value = countOfChecks + 1

            // The count read before the increment decides: on the fourth call it is 3, giving
            // true.
            val shouldDemandCheck = countOfChecks > 2
            dashboardStubLiveData.value = StubVS.AccountCreating(shouldDemandCheck)

            delay(((entity.amount ?: BigDecimal.valueOf(30)).multiplyBy(1000)).longValueExact())
            loadDashboardStub()
        }

        else -> dashboardStubLiveData.value = StubVS.None
    }
}
