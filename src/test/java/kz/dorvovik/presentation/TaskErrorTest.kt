/*
 * Checks that an exception thrown inside the card-limits flow reaches LimitsViewModel's LiveData
 * as an error state carrying the exception's message. The repository's getCardLimits returns a
 * flow that throws when collected, and the real interactor and view model are built over it. The
 * test calls loadCardLimits and then idles the main looper in steps. It stops once the state is no
 * longer Loading or after five seconds, and then reads the final state.
 */
package kz.dorvovik.presentation

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.limitis.domain.GetCardLimitsInteractor
import kz.dorvovik.limits.api.network.dto.GetCardLimitsResponse
import kz.dorvovik.limits.api.network.dto.SetCardLimitConfirmRequest
import kz.dorvovik.limits.api.repository.LimitRepository
import kz.dorvovik.limits.presentation.viewmodel.LimitsViewModel
import kz.dorvovik.otp.data.api.OtpResponse
import kz.dorvovik.presentation.platform.BaseViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// an app test before this one in the JVM leaves Conscrypt unable to start in the shared sandbox
@ConscryptMode(ConscryptMode.Mode.OFF)
class TaskErrorTest {
    private val failingRepository = object : LimitRepository {
        override fun setCardLimitConfirm(cardUid: String, request: SetCardLimitConfirmRequest): Flow<GetCardLimitsResponse> = TODO()
        override fun setCardLimit(cardUid: String): Flow<OtpResponse> = TODO()
        // Throws only when collected, so the failure happens inside the view model's collection,
        // not at the call.
        override fun getCardLimits(cardUid: String): Flow<GetCardLimitsResponse> = flow { throw IllegalStateException("limits down") }
    }

    @Test
    fun anExceptionInTheTaskFlowReachesTheScreenAsAnErrorState() {
        val viewModel = LimitsViewModel(GetCardLimitsInteractor(failingRepository))
        viewModel.loadCardLimits("card-1")
        // A five-second limit, so a state that never leaves Loading ends the loop and fails the
        // assertion instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.limitsLiveData.value === BaseViewState.Loading && System.currentTimeMillis() < deadline) {
            // Runs posted main-thread work, such as LiveData updates, then sleeps briefly so
            // background work can go on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = viewModel.limitsLiveData.value
        // The cast gives null for any other state, and the assertion then fails against "limits
        // down".
        assertEquals("limits down", (state as? BaseViewState.Error)?.message)
    }
}
