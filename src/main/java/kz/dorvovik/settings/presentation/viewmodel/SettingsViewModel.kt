/*
 * Drives a settings screen. Public actions start coroutines in viewModelScope that collect from
 * interactors and post Loading, success or Error states to the shared viewState. Simpler values go
 * straight into their own LiveData: the biometric and notification flags and the current language.
 * refreshAll reloads everything. Loading the role hint triggers a role load for each hint, and the
 * attach-balance load runs only when the access token carries a given role. Because every load
 * writes to the same viewState, observers see whichever state was set last.
 */
package kz.dorvovik.settings.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kz.dorvovik.attachbalance.domain.interactors.RequestDetachBalanceInteractor
import kz.dorvovik.auth.domain.v2.interactor.AuthLogOffInteractor
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.domain.entity.DashboardBalanceEntity
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.feature_analytics.RemoteConfig
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.identification.data.api.network.dto.GetUserRoleHintResponse
import kz.dorvovik.identification.domain.interactors.GetUserRoleHintInteractor
import kz.dorvovik.identification.domain.interactors.GetUserRoleInteractor
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.async.runOnIo
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.utils.JWTUtils
import kz.dorvovik.settings.domain.interactors.GetSettingsInteractor
import kz.dorvovik.settings.domain.interactors.SetSettingsInteractor
import kz.dorvovik.settings.presentation.viewmodel.viewstate.SettingsVS

/**
 * Most dependencies are public vals, so code holding this view model can reach them directly.
 */
class SettingsViewModel(
    val getSettingsInteractor: GetSettingsInteractor,
    val setSettingsInteractor: SetSettingsInteractor,
    val requestDetachBalanceInteractor: RequestDetachBalanceInteractor,
    private val getDashboardBalanceInteractor: GetDashboardBalanceInteractor,
    val getUserRoleInteractor: GetUserRoleInteractor,
    val getUserRoleHintInteractor: GetUserRoleHintInteractor,
    val authLogOffInteractor: AuthLogOffInteractor,
    val userRepository: UserRepository,
    val dashboardDatabase: DashboardDatabaseImpl,
    val localeManager: LocaleManager,
    private val runtimeBehavior: RuntimeBehaviorInterface
) : BaseViewModel() {

    /*** DATA ***/
    val viewState = MutableLiveData<BaseViewState?>()
    /**
     * Holds userRepository.isNotificationsEnabled as read by refreshAll.
     */
    val userInfo = MutableLiveData<Boolean>()
    /**
     * Set on each balance emission in getAttachBalanceStatus. It stays null until the first one
     * and keeps its old value if a later load fails.
     */
    var dashboardBalance: DashboardBalanceEntity? = null
    /**
     * Replaced on every emitted hint, before the role is requested for it.
     */
    var userRoleHint: GetUserRoleHintResponse? = null
    var savedState: String? = null

    // Referral feature flag
    private val referralFeatureFlag = MutableStateFlow(FeatureFlag.REFERRAL_PLATFORM.defaultValue)
    /**
     * Read-only view of the referral flag, which starts at the flag's default value.
     */
    val referralFlow: StateFlow<Boolean> = referralFeatureFlag

    // Counter that is re-emitted to force a refresh when referral is enabled
    private val refreshCounter = MutableStateFlow(1)
    /**
     * Starts at 1 and is only raised in init, so collectors see 1 or, when referral is on, 2.
     */
    val refreshCounterState: StateFlow<Int> = refreshCounter

    /*** LIVEDATA ***/
    val roleLiveData = MutableLiveData<Boolean>()
    val localeLiveData = MutableLiveData<kz.dorvovik.feature_locale.Language>()

    /**
     * handleFeature is called twice: once for the stored flag and once for the bump. With the
     * feature on, the flag becomes true and the counter goes from 1 to 2.
     */
    init {
        viewModelScope.launch {
            runOnUi {
                // Initialize referral feature flag
                referralFeatureFlag.value = runtimeBehavior.handleFeature(FeatureFlag.REFERRAL_PLATFORM)

                // Emit a changed value so collectors refresh
                if (runtimeBehavior.handleFeature(FeatureFlag.REFERRAL_PLATFORM)) {
                    // StateFlow skips an assignment equal to its current value, so the counter is
                    // moved to a new value that collectors can observe.
                    val count = refreshCounter.value
                    refreshCounter.value = count + 1
                }
            }
        }
    }

    /*** GET ***/

    private suspend fun loadSettings() {
        // Loading is set before the try, so observers get it even when the interactor fails at
        // once.
        viewState.value = BaseViewState.Loading
        try {
            runOnIo {
                // Each emission posts a new success state, so a flow that emits twice updates the
                // screen twice.
                getSettingsInteractor.execute(Unit).collect { settings ->
                    runOnUi {
                        viewState.value = SettingsVS.GetSettingsSuccess(settings)
                    }
                }
            }
        } catch (error: Exception) {
            runOnUi {
                viewState.value = BaseViewState.Error(error.message)
            }
        }
    }

    /**
     * Unlike loadSettings, this load posts no Loading state before starting.
     */
    private suspend fun loadUserRole() {
        try {
            runOnIo {
                getUserRoleInteractor.execute(GetUserRoleInteractor.Params()).collect { role ->
                    runOnUi {
                        // Each emitted role is handed to GetUserRoleResponseHandler together with
                        // this view model.
                        GetUserRoleResponseHandler(this@SettingsViewModel, role).invoke()
                    }
                }
            }
        } catch (error: Exception) {
            runOnUi {
                viewState.value = BaseViewState.Error(error.message)
            }
        }
    }

    private suspend fun loadUserRoleHint() {
        try {
            runOnIo {
                // Every emitted hint launches its own getUserRole call, so a flow emitting two
                // hints starts two role loads.
                getUserRoleHintInteractor.execute(GetUserRoleHintInteractor.Params()).collect { hint ->
                    userRoleHint = hint
                    // the role is asked for once the hint is known
                    getUserRole()
                }
            }
        } catch (error: Exception) {
            runOnUi {
                viewState.value = BaseViewState.Error(error.message)
            }
        }
    }

    /*** SET ***/

    private suspend fun saveSettings(isLogin: Boolean, locale: kz.dorvovik.feature_locale.Language) {
        viewState.value = BaseViewState.Loading
        try {
            runOnIo {
                // The emitted result is not read; only the arrival of an emission triggers
                // applying the requested values.
                setSettingsInteractor.execute(SetSettingsInteractor.Params(isLogin, locale.name)).collect { result ->
                    runOnUi {
                        // The requested isLogin and locale are applied once the backend has saved
                        // them.
                        applySettingsImpl(isLogin, locale)
                    }
                }
            }
        } catch (error: Exception) {
            runOnUi {
                viewState.value = BaseViewState.Error(error.message)
            }
        }
    }

    /**
     * Thin suspend wrapper so logout can launch it in viewModelScope.
     */
    private suspend fun performLogout() {
        onLogoutRequestedImpl()
    }

    /**
     * Thin suspend wrapper so requestDetachBalance can launch it in viewModelScope.
     */
    private suspend fun performRequestDetachBalance() {
        requestDetachBalanceImpl()
    }

    /*** USER ACTIONS ***/

    fun setSettings(
        isLogin: Boolean,
        locale: kz.dorvovik.feature_locale.Language
    ) {
        viewModelScope.launch { saveSettings(isLogin, locale) }
    }

    fun getUserRole() {
        viewModelScope.launch { loadUserRole() }
    }

    /**
     * The flag goes in as a string argument; for example, isAttached = false puts "false" under
     * arg_is_attached.
     */
    fun buildAttachBalanceUri(isAttached: Boolean): Uri {
        return ActionParser.parseNavigationUri(
            Action(
                "ATTACH_BALANCE_DETAILED",
                hashMapOf("arg_is_attached" to isAttached.toString())
            )
        )
    }

    fun refreshAll() {
        viewModelScope.launch {
            // The hint load also triggers the role load, so refreshAll needs no separate
            // getUserRole call.
            loadUserRoleHint()
        }
        // These reads happen synchronously, without waiting for the launched loads above.
        roleLiveData.value = userRepository.isBiometricEnabled()
        userInfo.value = userRepository.isNotificationsEnabled
        viewModelScope.launch {
            loadSettings()
        }
        // This may return without posting anything when the token lacks the required role.
        getAttachBalanceStatus()
        // Refresh locale
        localeLiveData.value = localeManager.getCurrentLanguage()
    }

    fun getAttachBalanceStatus() {
        val jwt = userRepository.getAccessToken()
        // Without the role, no Loading is posted and dashboardBalance keeps its previous value.
        if (!JWTUtils.hasRole(jwt, "r_beeline_client")) return
        viewModelScope.launch {
            viewState.value = BaseViewState.Loading
            try {
                runOnIo {
                    // The cache lifetime is read from RemoteConfig on every call, so a changed
                    // config value applies on the next refresh.
                    getDashboardBalanceInteractor.execute(
                        GetDashboardBalanceInteractor.Params(
                            DashboardCacheInfo.Default(RemoteConfig.getDashboardCacheLifetime())
                        )
                    ).collect { balance ->
                        dashboardBalance = balance
                        // dashboardBalance is assigned before this post, so it is already current
                        // when observers receive the success state.
                        runOnUi {
                            viewState.value = SettingsVS.GetAttachBalanceSuccess(balance)
                        }
                    }
                }
            } catch (error: Exception) {
                runOnUi {
                    viewState.value = BaseViewState.Error(error.message)
                }
            }
        }
    }

    /**
     * Starts logout in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    fun logout() {
        viewModelScope.launch { performLogout() }
    }

    /**
     * Starts the detach request in viewModelScope; this view model posts no state of its own for
     * it.
     */
    fun requestDetachBalance() {
        viewModelScope.launch { performRequestDetachBalance() }
    }

}
