/*
 * Stub view states set on the dashboard stub live data: None is the cleared state, while the
 * others carry the entity or the demand-check flag.
 */
package kz.dorvovik.dashboard.presentation.viewmodel.state

import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity
import kz.dorvovik.presentation.platform.BaseViewState

sealed class StubVS : BaseViewState() {

    object None : StubVS()
    class AccountCreating(val creating: Boolean) : StubVS()
    class Action(val data: DashboardStubEntity) : StubVS()
    class Timed(val data: DashboardStubEntity) : StubVS()
    class TimedRetry : StubVS()
}
