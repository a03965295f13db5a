/*
 * Shows one level of the payments catalog in a RecyclerView. When the view is created, it asks the
 * Koin-shared CatalogViewModel for the catalog of the "arg_id" argument, or passes null when that
 * argument is absent. It then observes liveState and fills CatalogAdapter on success, leaving
 * every other state to the base handler. A tapped category opens this same "PAYMENTS" page for
 * that category's id and title. A tapped merchant opens the "PAYMENT" page. After either
 * navigation, the shared state is cleared.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.payments.data.api.network.dto.response.CatalogType
import kz.dorvovik.payments.domain.entity.payment.PaymentCatalogEntity
import kz.dorvovik.payments.presentation.R
import kz.dorvovik.payments.presentation.adapters.CatalogAdapter
import kz.dorvovik.payments.presentation.databinding.FragmentPaymentsCatalogBinding
import kz.dorvovik.payments.presentation.viewmodel.CatalogViewModel
import kz.dorvovik.payments.presentation.viewmodel.state.CatalogVS
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentsCatalogFragment : BaseComposeNavigationFragment(
    R.layout.fragment_payments_catalog
), OnListItemClickListener<PaymentCatalogEntity> {

    /**
     * CreateMethod.BIND binds to the view that the base class inflates from
     * R.layout.fragment_payments_catalog; it does not inflate a new one.
     */
    private val binding by viewBinding<FragmentPaymentsCatalogBinding>(CreateMethod.BIND)

    /**
     * sharedViewModel scopes the view model to the host activity, so every catalog level stacked
     * by category clicks reads and writes the same liveState.
     */
    override val viewModel: CatalogViewModel by sharedViewModel()

    private val catalogAdapter = CatalogAdapter(this)

    private val argId: String? by lazy { arguments?.getString("arg_id") }
    /**
     * Falls back to an empty string, so the title passed on is never null.
     */
    private val argTitle: String by lazy { arguments?.getString("arg_title").orEmpty() }

    private fun initViews() {
        setToolbarContainer(binding.composeView)
        // The back action pops through navController when it exists; the fragment manager is used
        // only when navController is null.
        initToolbar(
            title = getString(R.string.payments),
            navigationAction = {
                navController?.popBackStack()
                    ?: parentFragmentManager.popBackStack()
            }
        )
        // The title is set only for a nested level. Without an id, getCatalog is called with null
        // and the title is left untouched.
        argId?.let {
            viewModel.setTitle(argTitle)
            viewModel.getCatalog(it)
        } ?: viewModel.getCatalog(null)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = catalogAdapter
        }
    }

    override fun observeViewModel() {
        // Success hides the loading indicator and replaces the adapter items; loading, error and
        // null states go to observeBaseViewState.
        viewModel.liveState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CatalogVS.GetCatalogSuccess -> {
                    hideLoading()
                    catalogAdapter.items = state.list as List<PaymentCatalogEntity>
                }

                else -> observeBaseViewState(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onListItemClick(item: PaymentCatalogEntity, position: Int) {
        when (item.catalogType) {
            CatalogType.CATEGORY -> {
                navController?.navigate(
                    ActionParser.parseNavigationUri(
                        Action(
                            page = "PAYMENTS",
                            params = mapOf(
                                "arg_id" to item.catalogId.toString(),
                                "arg_title" to item.title?.getText.orEmpty()
                            )
                        )
                    )
                )
                // The state is reset because the view model is shared, so the old
                // GetCatalogSuccess list is not redelivered to observers after navigation.
                viewModel.liveState.value = null
            }

            CatalogType.MERCHANT -> {
                navController?.navigate(
                    ActionParser.parseNavigationUri(
                        Action(
                            page = "PAYMENT",
                            params = mapOf(
                                "arg_merchant_id" to item.catalogId!!.toString(),
                            )
                        )
                    )
                )
                viewModel.liveState.value = null
            }

            else -> {}
        }
    }
}
