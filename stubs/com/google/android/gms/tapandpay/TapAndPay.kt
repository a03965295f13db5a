// Stand-in for com.google.android.gms:play-services-tapandpay, which no registry serves: the entry
// point that gives the wallet client.
package com.google.android.gms.tapandpay

import android.app.Activity

object TapAndPay {
    @JvmStatic
    fun getClient(activity: Activity): TapAndPayClient = TapAndPayClient(activity)
}
