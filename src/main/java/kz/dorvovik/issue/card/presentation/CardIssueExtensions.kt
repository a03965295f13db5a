/*
 * Adds a fragment helper that navigates to the scan-document deep link held in a string resource.
 */
package kz.dorvovik.issue.card.presentation

import android.net.Uri

import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment

fun BaseComposeNavigationFragment.openScanDocDeepLink() {
    navController?.navigate(Uri.parse(getString(R.string.deepLink_Scan_Doc)))
}
