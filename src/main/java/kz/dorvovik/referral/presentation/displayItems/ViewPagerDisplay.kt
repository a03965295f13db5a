package kz.dorvovik.referral.presentation.displayItems

/**
 * items is star-projected, so element types are not checked here and must be cast on read.
 */
class ViewPagerDisplay(
    var items: ArrayList<*>
)
