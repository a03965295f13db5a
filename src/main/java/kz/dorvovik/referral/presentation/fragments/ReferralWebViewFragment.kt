/*
 * Shows the conditions page in the shared web view screen and gives it a close icon and a grey
 * close menu item. updateToolbar first lets the base class set up the toolbar, then inflates the
 * menu, changes the right padding, and wires both the icon and the item to leave the screen.
 */
package kz.dorvovik.referral.presentation.fragments

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import kz.dorvovik.presentation.base.BaseWebViewFragment
import kz.dorvovik.referral.presentation.R

class ReferralWebViewFragment : BaseWebViewFragment() {

    /**
     * Read from resources on each access.
     */
    override val argTitle: String? get() = getString(R.string.conditions)

    override fun updateToolbar() {
        super.updateToolbar()
        binding.toolbar.apply {
            inflateMenu(R.menu.simply__web_view)
            // Only the right padding changes; getDimension returns pixels as a float, and toInt
            // truncates it.
            setPadding(
                paddingLeft,
                paddingTop,
                requireContext().resources.getDimension(R.dimen.spacing__horizontal_double).toInt(),
                paddingBottom
            )
            setNavigationIcon(R.drawable.referral__ic_close)
            // The icon pops the back stack directly, while the menu item goes through
            // NavigateUpListener, which tries the nav controller first.
            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
            val spannableTitle = SpannableString(getString(R.string.close))
            // The span runs from 0 to the string's length, so the whole label turns grey.
            spannableTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.grayC6C6C6)),
                0,
                spannableTitle.length,
                0
            )

            menu.findItem(R.id.cancel).apply {
                title = spannableTitle
                setOnMenuItemClickListener(NavigateUpListener(this@ReferralWebViewFragment))
            }
        }
    }
}
