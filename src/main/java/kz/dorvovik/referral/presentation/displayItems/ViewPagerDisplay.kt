/*
 * Holds a mutable, reassignable list of display items for a pager.
 */
package kz.dorvovik.referral.presentation.displayItems

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

class ViewPagerDisplay(
    var items: ArrayList<DisplayItem>
)
