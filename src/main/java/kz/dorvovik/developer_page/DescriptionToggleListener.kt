package kz.dorvovik.developer_page

import android.view.View
import kz.dorvovik.developer_page.databinding.FragmentDeveloperPageBinding

class DescriptionToggleListener(
    private val fragment: DeveloperPageFragment,
    private val binding: FragmentDeveloperPageBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag lives on the fragment, so each click flips it. Only the status changes, and the
        // text stays fixed.
        fragment.showDescription = !fragment.showDescription
        binding.limitStatus.setStatus("SOME DESCRIPTION", fragment.showDescription)
    }
}
