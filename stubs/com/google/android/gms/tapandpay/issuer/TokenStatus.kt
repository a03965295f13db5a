// Stand-in for com.google.android.gms:play-services-tapandpay's token status, which no registry
// serves; the app only checks whether the status request succeeded.
package com.google.android.gms.tapandpay.issuer

class TokenStatus
