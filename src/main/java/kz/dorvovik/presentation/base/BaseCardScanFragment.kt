/*
 * Lets card-entry fragments open the card.io scanner with manual entry suppressed; the hosting
 * activity starts it, so the result arrives there under CARD_SCANNER_REQUEST.
 */
package kz.dorvovik.presentation.base

import android.content.Intent
import io.card.payment.CardIOActivity
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment

abstract class BaseCardScanFragment(layoutId: Int) : BaseNavigationFragment(layoutId) {

    fun startCardScan() {
        val scanIntent = Intent(requireContext(), CardIOActivity::class.java)
        scanIntent.putExtra("io.card.payment.suppressManual", true)
        // When no base activity is attached, no scan starts and nothing is reported.
        baseActivity?.startActivityForResult(scanIntent, CARD_SCANNER_REQUEST)
    }

    abstract fun createResultHandler(): ((String) -> Unit)?

    companion object {

        const val CARD_SCANNER_REQUEST = 999
    }
}
