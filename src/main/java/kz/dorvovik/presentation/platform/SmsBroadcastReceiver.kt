/*
 * Narrows broadcasts to SMS Retriever results and forwards them. A SUCCESS status passes the
 * message text to callback, TIMEOUT calls onTimeout, and any other status, or a wrong action,
 * missing extras or missing status, is ignored.
 */
package kz.dorvovik.presentation.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the message text, or the timeout, to callback.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * While this is null, received results are discarded.
     */
    var callback: Callback? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            // A SUCCESS broadcast without a message string reaches no callback.
            CommonStatusCodes.SUCCESS ->
                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { callback?.onSmsReceived(it) }
            CommonStatusCodes.TIMEOUT -> callback?.onTimeout()
        }
    }

    interface Callback {
        fun onSmsReceived(message: String)
        fun onTimeout()
    }
}
