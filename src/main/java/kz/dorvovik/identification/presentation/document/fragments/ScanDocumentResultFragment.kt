/*
 * Lists the fields recognised from a scanned document and lets the user go on to the face check.
 * The view models are activity-scoped, so the scan data and the recognition map are shared with
 * other screens of that activity. Each loading emission rebuilds the whole list with a footer
 * last. Field callbacks record the IIN and gate the button, and the click stores that IIN before
 * navigating.
 */
package kz.dorvovik.identification.presentation.document.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.identification.presentation.document.R
import kz.dorvovik.identification.presentation.document.adapters.ScanResultFooterViewHolder
import kz.dorvovik.identification.presentation.document.adapters.ScanResultViewHolder
import kz.dorvovik.identification.presentation.document.adapters.ScanResultViewHolderFactory
import kz.dorvovik.identification.presentation.document.databinding.FragmentScanDocumentResultBinding
import kz.dorvovik.identification.presentation.document.viewmodel.ScanDocumentViewModel
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.sharedpresentation.IdentificationSharedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ScanDocumentResultFragment : BaseNavigationFragment(R.layout.fragment_scan_document_result) {

    private val binding: FragmentScanDocumentResultBinding by viewBinding(CreateMethod.BIND)

    private val scanViewModel: ScanDocumentViewModel by activityViewModel()

    private val sharedViewModel: IdentificationSharedViewModel by activityViewModel()

    private var displayAdapter: DisplayAdapter? = null

    /**
     * Set by any field callback and never cleared, so once one fires the click handler depends on
     * iin alone.
     */
    private var iinReady: Boolean = false

    private var iin: String? = null

    override val viewModel: BaseViewModel get() = scanViewModel

    override fun observeViewModel() {
        scanViewModel.loadingLiveData.observe(viewLifecycleOwner) { documentFields ->
            val newItems: ArrayList<DisplayItem> = arrayListOf()
            documentFields.forEach { field ->
                newItems.add(ScanResultViewHolder.ScanResult(
                    field
                ) {
                    // Each row gets its own callback with this same body, so whichever field
                    // reported last decides iin and the button state.
                    iinReady = true
                    // The button needs non-null text of at least 12 characters: 11 characters or
                    // null keep it disabled.
                    iin = it
                    // An IIN has 12 digits
                    binding.button.isEnabled = it?.let { it.length >= 12 } ?: false
                })
            }
            newItems.add(ScanResultFooterViewHolder.ScanResultFooter())
            // Nothing is shown if the adapter has not been created yet.
            displayAdapter?.submitItems(newItems)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.title_scan_id)
        binding.toolbar.setNavigationOnClickListener { navController?.popBackStack() }

        displayAdapter = DisplayAdapter(ScanResultViewHolderFactory()).also { adapter ->
            with(binding.recyclerView) {
                this.adapter = adapter
            }
        }

        // Set event listener
        binding.button.setSafeOnClickListener {
            iin?.let {
                // Only a reported IIN is written under the key iin, and the navigation below runs
                // even when nothing was stored.
                if (iinReady) {
                    sharedViewModel.recognitionResult["iin"] = it
                }
            }
            navController?.navigate(
                Uri.parse(getString(R.string.deepLink_IDENTIFICATION_FACE_CHECK_INIT))
            )
        }
    }

    override fun getInitAnalyticsEvent(): String = getString(R.string.event_docs_review_start)
}
