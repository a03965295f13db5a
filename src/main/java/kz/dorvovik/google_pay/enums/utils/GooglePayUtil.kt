/*
 * Builds a push-tokenize request from a token and a card number, then passes it to the Tap and Pay
 * client, which starts the flow from the held activity. The client and the fixed HCE service names
 * are each created lazily on first access.
 */
package kz.dorvovik.google_pay.enums.utils

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

import kz.dorvovik.google_pay.enums.domain.enums.RequestCodeEnum

@SuppressLint("StaticFieldLeak")
class GooglePayUtil(val activity: FragmentActivity){
    var cachedValue: String? = null
    val hceServiceClassName: String by lazy { "com.google.android.gms.tapandpay.hce.service.TpHceService" }
    val hcePackageName: String by lazy { "com.google.android.gms" }

    /**
     * Created on first use from the activity given to the constructor, then reused for the life of
     * this object.
     */
    val tapAndPayClient: TapAndPayClient by lazy { TapAndPay.getClient(activity) }


    fun pushTokenizeCard(token:String, cardNumber:String){
        // Only the last four characters are sent, and a number shorter than four characters is
        // sent whole.
        val last4CardNumber = cardNumber.takeLast(4)
        val pushTokenizeRequest = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(token.toByteArray())
            .setNetwork(4)
            .setTokenServiceProvider(4)
            .setDisplayName("Example Bank")
            .setLastDigits(last4CardNumber)
            .build()
        // The outcome is returned to the activity tagged with the push-tokenize request code.
        tapAndPayClient.pushTokenize(
            activity,
            pushTokenizeRequest,
            RequestCodeEnum.REQUEST_CODE_PUSH_TOKENIZE.requestCode
        )
    }
}
