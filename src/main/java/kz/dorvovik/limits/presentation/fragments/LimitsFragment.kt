/*
 * Shows the spending limits of one card as a list and opens a limit-editing screen when a row is
 * tapped. The card identifier is read once from the navigation arguments. It is passed to the view
 * model when the view is created and again on each swipe-to-refresh. The fragment observes the
 * view model's live data. A success state hides the loading indicator and replaces the adapter's
 * items, and every other state goes to the base class's handling. The inner adapter fills each row
 * with a title, balance text, description and a progress bar coloured by the limit status.
 */
package kz.dorvovik.limits.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textview.MaterialTextView
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.limits.api.network.dto.Limit
import kz.dorvovik.limits.api.network.dto.LimitStatus
import kz.dorvovik.limits.presentation.R
import kz.dorvovik.limits.presentation.databinding.FragmentLimitsBinding
import kz.dorvovik.limits.presentation.databinding.ItemLimitBinding
import kz.dorvovik.limits.presentation.viewmodel.LimitsViewModel
import kz.dorvovik.limits.presentation.viewmodel.state.LimitsVS
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class LimitsFragment : BaseComposeNavigationFragment(R.layout.fragment_limits),
    OnListItemClickListener<Limit> {

    override val viewModel: LimitsViewModel by viewModel()

    private val recyclerAdapter = LimitsAdapter(this)
    private val binding: FragmentLimitsBinding by viewBinding(CreateMethod.BIND)

    private val args by navArgs<LimitsFragmentArgs>()

    /**
     * Lazy, so the arguments are read only on first use; navArgs builds them through
     * LimitsFragmentArgs.fromBundle, which throws if the card uid is missing or null.
     */
    private val cardUid: String by lazy { args.argCardUid }

    private fun initViews() = binding.run {
        setToolbarContainer(composeView)
        val pageTitle = getString(R.string.limits)
        initToolbar(pageTitle, {
            // Falls back to the fragment manager's back stack when no navController is available.
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })

        recyclerView.adapter = recyclerAdapter
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadCardLimits(cardUid)
            // The refresh spinner is switched off right after the load starts, not when the
            // results arrive.
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
     * recreated view registers a fresh one.
     */
    override fun observeViewModel() = viewModel.limitsLiveData.observe(viewLifecycleOwner,
        { state ->
            with(binding) {
                when (state) {
                    is LimitsVS.LimitsSuccess -> {
                        hideLoading()
                        // Assigning items replaces the whole list with the loaded limits.
                        recyclerAdapter.items = state.limits
                    }
                    else -> observeBaseViewState(state)
                }
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        // Runs on every onViewCreated, so the limits are reloaded whenever the view is recreated,
        // not only on the first open.
        viewModel.loadCardLimits(cardUid)
    }

    override fun onListItemClick(item: Limit, position: Int) {
        // Passes the card uid and the tapped Limit under "arg_card_uid" and "arg_limit"; bundleOf
        // throws at runtime if Limit is neither Parcelable nor Serializable.
        navController?.navigate(R.id.action_limitsFragment_to_setLimitFragment, bundleOf(
            ARG_CARD_UID to cardUid,
            "arg_limit" to item
        ))
    }

    inner class LimitsAdapter(onListItemClickListener: OnListItemClickListener<Limit>) :

        BaseAdapter<Limit, ItemLimitBinding>(itemClickListener = onListItemClickListener) {

        /**
         * Rows without a limitId all get the id 0.
         */
        override fun getItemId(position: Int) = items[position].limitId?.toLong() ?: 0

        /**
         * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection,
         * with attachToParent false because RecyclerView attaches the row itself.
         */
        override fun getItemViewBinding(parent: ViewGroup, viewType: Int): ItemLimitBinding =
            ItemLimitBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemLimitBinding

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val limit: Limit = items[position]

            val tvTitle: MaterialTextView = holder.itemView.findViewById(R.id.title)
            val tvPrice: MaterialTextView = holder.itemView.findViewById(R.id.tv_price)
            val tvDescription: MaterialTextView = holder.itemView.findViewById(R.id.tv_description)
            val limitProgress: ProgressBar = holder.itemView.findViewById(R.id.progress_limit)

            tvTitle.text = limit.title?.messageOrKey
            // The format string receives the remaining amount first and the limit value second.
            tvPrice.text = String.format(
                getString(R.string.limit_balance),
                limit.remains?.formatted,
                limit.limitValue?.formatted)
            tvDescription.text = limit.description?.messageOrKey
            limitProgress.progressDrawable = ContextCompat.getDrawable(
                requireContext(),
                when (limit.status) {
                    LimitStatus.YELLOW -> R.drawable.progress_bar_yellow
                    LimitStatus.GREEN -> R.drawable.progress_bar_green
                    // For closed limits, this replaces the balance text set above with a closed
                    // label, so this branch must run after the price is set.
                    LimitStatus.CLOSED -> {
                        tvPrice.text = getString(R.string.status_closed)
                        R.drawable.progress_bar_grey
                    }
                    else -> R.drawable.progress_bar_grey
                }
            )
            // Reset because rows are recycled; without it, a limit with missing values would show
            // the previous row's progress.
            limitProgress.progress = 0
            limit.run {
                // The bar is updated only when both values are present. Otherwise it stays
                // empty.
                remains?.value?.let { remains ->
                    limitValue?.value?.let { limitValue ->
                        limitProgress.max = limitValue.toInt()
                        limitProgress.progress = remains.toInt()
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Must match the "arg_card_uid" key that LimitsFragmentArgs.fromBundle reads.
         */
        const val ARG_CARD_UID = "arg_card_uid"
    }

}
