// Stand-in for com.google.android.gms:play-services-tapandpay's push tokenize request, which no
// registry serves: the card data the app hands to the wallet.
package com.google.android.gms.tapandpay.issuer

class PushTokenizeRequest private constructor(
    val opaquePaymentCard: ByteArray?,
    val network: Int,
    val tokenServiceProvider: Int,
    val displayName: String?,
    val lastDigits: String?
) {
    class Builder {
        private var opaquePaymentCard: ByteArray? = null
        private var network = 0
        private var tokenServiceProvider = 0
        private var displayName: String? = null
        private var lastDigits: String? = null

        fun setOpaquePaymentCard(opaquePaymentCard: ByteArray) = apply { this.opaquePaymentCard = opaquePaymentCard }
        fun setNetwork(network: Int) = apply { this.network = network }
        fun setTokenServiceProvider(tokenServiceProvider: Int) = apply { this.tokenServiceProvider = tokenServiceProvider }
        fun setDisplayName(displayName: String) = apply { this.displayName = displayName }
        fun setLastDigits(lastDigits: String) = apply { this.lastDigits = lastDigits }

        fun build() = PushTokenizeRequest(opaquePaymentCard, network, tokenServiceProvider, displayName, lastDigits)
    }
}
