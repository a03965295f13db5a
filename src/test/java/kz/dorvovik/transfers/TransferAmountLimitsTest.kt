/*
 * Checks that the transfer view model, built by hand over a repository with fixed answers, treats
 * the server's limits as inclusive bounds on the amount. The repository returns limits of 100 and
 * 500 and a balance of 1000. The test asks the view model to load, runs the main looper until a
 * view state appears, and then probes amounts on each side of both bounds.
 */
package kz.dorvovik.transfers

import android.app.Application
import android.os.Looper
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.topup.domain.mapper.GetLimitsMapper
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutConfirmResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CashOutCreateResponse
import kz.dorvovik.transfers.data.api.network.dto.response.ConfirmTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.CreateTransferResponse
import kz.dorvovik.transfers.data.api.network.dto.response.GetBalanceResponse
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.domain.interactors.CheckLimitsInteractor
import kz.dorvovik.transfers.domain.interactors.ConfirmTransferInteractor
import kz.dorvovik.transfers.domain.interactors.CreateTransferInteractor
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.domain.mapper.ConfirmTransferMapper
import kz.dorvovik.transfers.domain.mapper.CreateTransferMapper
import kz.dorvovik.transfers.domain.mapper.GetBalanceMapper
import kz.dorvovik.transfers.presentation.viewmodel.TransfersViewModel
import kz.dorvovik.transfers.presentation.viewmodel.viewstate.TransferViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A plain Application takes the place of the app's own, so none of the app's startup runs and the
 * view model is built without injection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// an app test before this one in the JVM leaves Conscrypt unable to start in the shared sandbox
@ConscryptMode(ConscryptMode.Mode.OFF)
class TransferAmountLimitsTest {
    /**
     * Each read the test relies on emits one fixed value and completes.
     */
    private val repository = object : TransferRepository {
        // 100 is the lower bound and 500 the upper one, as the checks below show.
        override fun getTransactions(): Flow<GetLimitsResponse> = flowOf(GetLimitsResponse(BigDecimal(100), BigDecimal(500)))
        override fun getBalance(): Flow<GetBalanceResponse> =
            flowOf(GetBalanceResponse(RoundedValue("1000", BigDecimal(1000)), null, RoundedValue("1000", BigDecimal(1000))))
        override fun confirmTransfer(otp: String, transactionId: BigDecimal): Flow<ConfirmTransferResponse> = TODO()
        override fun createTransfer(recipientAccount: String, senderAccount: String?, amount: BigDecimal): Flow<CreateTransferResponse> = TODO()
        override fun getIncomingTransfers(incomingType: String): Flow<GetLimitsResponse> = TODO()
        override fun createCashOut(request: CashOutCreateRequest): Flow<CashOutCreateResponse> = TODO()
        override fun confirmCashOut(request: CashOutConfirmRequest): Flow<CashOutConfirmResponse> = TODO()
    }

    @Test
    fun theServersLimitsBoundTheTransferAmountInclusively() {
        // Every interactor reads from this one repository, each with its own mapper.
        val viewModel = TransfersViewModel(
            GetBalanceInteractor(repository, GetBalanceMapper()), CheckLimitsInteractor(repository, GetLimitsMapper()),
            CreateTransferInteractor(repository, CreateTransferMapper()), ConfirmTransferInteractor(repository, ConfirmTransferMapper())
        )
        viewModel.getAccountsAndLimits()
        // Each pass runs whatever the load has posted to the paused main looper, then sleeps 10
        // ms, so work finishing off the main thread can land; it gives up after five seconds.
        val deadline = System.currentTimeMillis() + 5000
        // The wait ends on any TransferViewState; the next assertion then requires
        // InitialDataLoaded, so a failed load or a timeout shows up there.
        while (viewModel.viewState.value !is TransferViewState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertSame(TransferViewState.InitialDataLoaded, viewModel.viewState.value)
        // The bounds are inclusive: 99.99 and 500.01 fall outside and fail, while 100 and 500.00
        // pass, so the scale of 500.00 makes no difference against the limit of 500.
        assertEquals(listOf(false, true, true, false), listOf("99.99", "100", "500.00", "500.01").map { viewModel.isSumInLimits(BigDecimal(it)) })
    }
}
