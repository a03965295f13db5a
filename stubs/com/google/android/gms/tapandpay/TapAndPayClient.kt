// Stand-in for com.google.android.gms:play-services-tapandpay's client, which no registry serves.
// No wallet is present behind it: its queries fail as they do on a device without the wallet,
// and its requests that would open the wallet's screens open nothing.
package com.google.android.gms.tapandpay

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class TapAndPayClient internal constructor(private val activity: Activity) {

    private fun <T> unavailable(): Task<T> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))

    val stableHardwareId: Task<String>
        get() = unavailable()

    val activeWalletId: Task<String>
        get() = unavailable()

    fun getTokenStatus(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> =
        unavailable()

    fun createWallet(activity: Activity, requestCode: Int) {}

    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {}

    fun requestSelectToken(
        activity: Activity,
        issuerTokenId: String,
        tokenServiceProvider: Int,
        requestCode: Int
    ) {}

    fun requestDeleteToken(
        activity: Activity,
        issuerTokenId: String,
        tokenServiceProvider: Int,
        requestCode: Int
    ) {}
}
