/*
 * Shows a paged list of notifications for the category id passed in the arguments, under a toolbar
 * titled from the arguments. onViewCreated sets up the toolbar, placeholder and pull-to-refresh
 * first. It then attaches the adapter with its load-state listener, starts marking loaded items
 * read, and begins collecting pages. The load-state listener and the read-marking collector both
 * watch the same adapter, so the placeholder, the spinner and the read requests follow whatever
 * the adapter has loaded.
 */
package kz.dorvovik.notifications.presentation.fragments

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.notifications.domain.entity.NotificationEntity
import kz.dorvovik.notifications.domain.entity.NotificationViewType
import kz.dorvovik.notifications.presentation.R
import kz.dorvovik.notifications.presentation.adapters.NotificationsAdapter
import kz.dorvovik.notifications.presentation.databinding.FragmentNotificationsBinding
import kz.dorvovik.notifications.presentation.viewmodel.NotificationsViewModel
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.extensions.show
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The item-click callback is a no-op, so taps on a row do nothing here; the adapter's content
 * callback goes to contentClick.
 */
class NotificationsFragment : BaseComposeNavigationFragment(R.layout.fragment_notifications),
    OnListItemClickListener<NotificationEntity> {

    override val viewModel: NotificationsViewModel by viewModel()
    private val binding: FragmentNotificationsBinding by viewBinding(CreateMethod.BIND)
    /**
     * Lazy, so the context is requested only after the fragment is attached; it is handed to the
     * adapter.
     */
    private val manager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter is reused
     * when the view is recreated.
     */
    private val notificationAdapter by lazy { NotificationsAdapter(this, manager, ::contentClick) }
    /**
     * Holds the current page-collecting job so that initLoading can cancel it before starting
     * another.
     */
    private var loadingJob: Job? = null
    /**
     * An empty category gives refresh NotLoading, endOfPaginationReached true and itemCount 0, so
     * the spinner stops and the placeholder shows. In every other state the placeholder is hidden
     * once items exist, and the spinner stops unless the refresh is still loading.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && notificationAdapter.itemCount < 1) {
            binding.run {
                refreshLayout.isRefreshing = false
                emojiPlaceholder.root.show()
            }
        } else {
            if (notificationAdapter.itemCount > 0) binding.emojiPlaceholder.root.visibility = View.GONE
            if (loadState.source.refresh !is LoadState.Loading) binding.refreshLayout.isRefreshing =
                false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initAdapter()
        readNotifications()
        initLoading()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveState.observe(viewLifecycleOwner) { observeBaseViewState(it) }
    }

    private fun initAdapter() {
        binding.recyclerView.adapter = notificationAdapter
        // The adapter outlives the view, so removing the listener before adding it keeps a single
        // registration after view recreation.
        notificationAdapter.removeLoadStateListener(loadStateListener)
        notificationAdapter.addLoadStateListener(loadStateListener)
    }

    fun initLoading(){
        // A refresh builds a new pager and stops the previous collector.
        loadingJob?.cancel()
        // Collection pauses while the view lifecycle is below STARTED. A missing id falls back to
        // 0L, and a non-numeric string makes toLong throw.
        loadingJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.interactor.pagingRepository.getNotifications(
                arguments?.getString(ARG_ID)?.toLong() ?: 0L
            )
                .collectLatest {
                    notificationAdapter.submitData(it)
                }
        }
    }

    private fun initViews() {
        setToolbarContainer(binding.composeView)
        // Back pops the NavController stack, or the fragment manager's stack when navController is
        // null.
        initToolbar(categoryTitle, {
            navController?.popBackStack() ?: run { parentFragmentManager.popBackStack() }
        })
        binding.emojiPlaceholder.run {
            emojiImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.emoji_notification))
            subtitleText.setText(getString(R.string.updates_about_time_import_registration_certificate))
            titleText.setText(getString(R.string.notification_was_not_found))
        }
        binding.refreshLayout.setOnRefreshListener { initLoading() }
    }

    // Marks the loaded unread notifications (date headers excluded) as read on every load state change.
    private fun readNotifications() {
        viewLifecycleOwner.lifecycleScope.launch {
            notificationAdapter.loadStateFlow.collectLatest {
                // items holds only the loaded entries, without placeholders for unloaded pages.
                val oldList = notificationAdapter.snapshot().items
                // The LinkedHashSet drops duplicate ids while keeping their order. The call is
                // made even when no unread ids remain and the list is empty.
                viewModel.readNotificationsByIds(
                    oldList.filter { it.notificationType != NotificationViewType.VIEW_TYPE_DATE }
                        .filter { it.read.not() }
                        .mapTo(LinkedHashSet()) { it.id }
                        .toList()
                )
            }
        }
    }

    private fun contentClick(content: ConstraintLayout): Boolean {
        // Highlights the view, opens its context menu and clears the highlight after 2000 ms; this
        // uses the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            content.isSelected = true
            content.showContextMenu()
            delay(TimeUnit.SECONDS.toMillis(2))
            content.isSelected = false
        }
        // Returning true reports the event as handled.
        return true
    }

    override fun onListItemClick(item: NotificationEntity, position: Int) = Unit

    /**
     * Falls back to an empty title when the argument is absent.
     */
    private val categoryTitle
        get() = arguments?.getString(ARG_TITLE) ?: ""

    companion object {
        /**
         * The value stored under ARG_ID must parse as a Long, as initLoading requires.
         */
        const val ARG_ID = "arg_category_id"
        const val ARG_TITLE = "arg_category_title"
    }
}
