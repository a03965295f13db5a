// Stand-in for com.google.android.gms:play-services-tapandpay's client, which no registry serves.
// The device's wallet is kept in memory ([Wallet]): its id and the device's, and the tokens pushed
// into it, each with the last digits of its card, one of them the default. A request that would
// open the wallet's screen (create the wallet, push a card, select or delete a token) does its work
// and answers the activity as that screen does, through its onActivityResult.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** The wallet on this device. */
object Wallet {
    class Token(val issuerTokenId: String, val lastDigits: String?, val displayName: String?)

    val deviceId: String = UUID.randomUUID().toString()

    /** The wallet's id once it was created; null while the device has none. */
    var walletId: String? = UUID.randomUUID().toString()

    val tokens = mutableListOf<Token>()

    var defaultToken: String? = null
}

class TapAndPayClient internal constructor(private val activity: Activity) {

    private fun <T> unavailable(code: Int): Task<T> = Tasks.forException(ApiException(Status(code)))

    /** Answers [activity] as the wallet's screen does when it closes. */
    private fun answer(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        Handler(Looper.getMainLooper()).post {
            val method = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            method.isAccessible = true
            method.invoke(activity, requestCode, resultCode, data)
        }
    }

    val stableHardwareId: Task<String>
        get() = Tasks.forResult(Wallet.deviceId)

    val activeWalletId: Task<String>
        get() = Wallet.walletId?.let { Tasks.forResult(it) } ?: unavailable(TAP_AND_PAY_NO_ACTIVE_WALLET)

    fun getTokenStatus(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> =
        if (Wallet.tokens.any { it.issuerTokenId == issuerTokenId }) Tasks.forResult(TokenStatus())
        else unavailable(CommonStatusCodes.ERROR)

    fun createWallet(activity: Activity, requestCode: Int) {
        Wallet.walletId = Wallet.walletId ?: UUID.randomUUID().toString()
        answer(activity, requestCode, Activity.RESULT_OK, null)
    }

    /** Pushes the card: the wallet's token takes the id that the issuer's opaque card data names. */
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        val card = request.opaquePaymentCard
        if (Wallet.walletId == null || card == null || card.isEmpty()) {
            answer(activity, requestCode, Activity.RESULT_CANCELED, null)
            return
        }
        val id = String(card)
        Wallet.tokens.removeAll { it.issuerTokenId == id }
        Wallet.tokens += Wallet.Token(id, request.lastDigits, request.displayName)
        answer(activity, requestCode, Activity.RESULT_OK, Intent().putExtra("extra_issuer_token_id", id))
    }

    fun requestSelectToken(activity: Activity, issuerTokenId: String, tokenServiceProvider: Int, requestCode: Int) {
        val known = Wallet.tokens.any { it.issuerTokenId == issuerTokenId }
        if (known) Wallet.defaultToken = issuerTokenId
        answer(activity, requestCode, if (known) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    fun requestDeleteToken(activity: Activity, issuerTokenId: String, tokenServiceProvider: Int, requestCode: Int) {
        val deleted = Wallet.tokens.removeAll { it.issuerTokenId == issuerTokenId }
        if (Wallet.defaultToken == issuerTokenId) Wallet.defaultToken = null
        answer(activity, requestCode, if (deleted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    private companion object {
        // the status that CardFragment names for a device without a wallet
        const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002
    }
}
