/*
 * Implements a filter screen where the user picks a date period and one operation type, then hands
 * both back to the previous screen as a navigation result. The period lives in the view model's
 * dateFrom and dateTo Date objects, which are changed in place. A preset from
 * DateFilterBottomDialog or a range from the Material date range picker can set them, and after
 * each change the title text is formatted again. The operations appear in the inner adapter, which
 * highlights one position. Applying sends that operation with both dates as SelectedFilters.
 * Subclasses supply the view model, the operation list and each operation's string resource.
 */
package kz.dorvovik.base_history.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.util.Pair
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.TimeZone
import kz.dorvovik.base_history.HistoryConstants
import kz.dorvovik.base_history.R
import kz.dorvovik.base_history.databinding.FragmentFilterBinding
import kz.dorvovik.base_history.databinding.RecyclerItemOperationBinding
import kz.dorvovik.base_history.models.DateFilter
import kz.dorvovik.base_history.models.DateFilter.CURRENT_MONTH
import kz.dorvovik.base_history.models.DateFilter.HALF_YEAR
import kz.dorvovik.base_history.models.DateFilter.OTHER_PERIOD
import kz.dorvovik.base_history.models.DateFilter.THREE_MONTHS
import kz.dorvovik.base_history.models.DateFilter.YEAR
import kz.dorvovik.base_history.models.DateFilterRangeValidator
import kz.dorvovik.base_history.models.SelectedFilters
import kz.dorvovik.base_history.viewmodels.BaseHistoryViewModel
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.feature_locale.DateLocalManager
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import org.koin.android.ext.android.inject

abstract class BaseFilterFragment<VM : BaseHistoryViewModel<O>, O : Enum<*>> :
    BaseComposeNavigationFragment(R.layout.fragment_filter), OnListItemClickListener<O> {

    /**
     * The binding is inflated by the delegate, and onCreateView returns its root instead of
     * inflating the layout itself.
     */
    val binding: FragmentFilterBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Created once per fragment instance, so it survives view recreation and is detached in
     * onDestroyView.
     */
    val adapter by lazy { OperationsAdapter(this) }

    abstract override val viewModel: VM

    private val calendar = Calendar.getInstance()

    private val localeManager: LocaleManager by inject()

    /**
     * Subclasses override this to list the selectable operations; the adapter's positions index
     * into this list.
     */
    open val operations: List<O> = emptyList()

    /**
     * The picker and its validator get the same bounds, so days outside them can be neither shown
     * nor chosen.
     */
    private fun getCalendarConstraints(): CalendarConstraints {
        // Get the calendar for February 1, 2020
        val startCalendar = Calendar.getInstance()
        startCalendar.set(2020, Calendar.FEBRUARY, 1)
        val startDate = startCalendar.timeInMillis

        // Get the current date
        val endCalendar = Calendar.getInstance()
        val currentDate = endCalendar.timeInMillis

        // Create a CalendarConstraints object
        return CalendarConstraints.Builder()
            .setStart(startDate)
            .setEnd(currentDate)
            .setValidator(DateFilterRangeValidator(startDate, currentDate))
            .build()
    }

    /**
     * Must return a string resource id, because the adapter passes it straight to setText.
     */
    @StringRes
    abstract fun getOperationName(operation: O): Int

    override fun onListItemClick(item: O, position: Int) {
        adapter.activePosition = position
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    /**
     * The lazily created adapter outlives the view, so it is detached from the old RecyclerView
     * before the view goes away.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Copies the calendar day that millis has in UTC onto target in target's own time zone,
     * keeping target's time fields. The range picker reports days as UTC midnight, so in UTC-5 the
     * 10 January pick would read locally as 9 January 19:00; this sets the day back to 10 January.
     */
    private fun setUtcDay(target: Calendar, millis: Long) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
        target.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here, because the title text and the list both read view model state that
        // must already exist.
        setupToolbar()
        updateDateTextField()
        setupOperationsRv()
        setupListeners()
    }

    fun setupListeners() {
        binding.icon.setOnClickListener(FilterClickListener(this, 0))
        binding.emptyText.setOnClickListener(FilterClickListener(this, 1))
        binding.applyButton.setOnClickListener(FilterClickListener(this, 2))
    }

    private fun showDateDialog() {
        DateFilterBottomDialog().apply {
            filterCallback = { filter -> handleFilterClick(filter) }
        }.show(childFragmentManager, DateFilterBottomDialog::class.java.name)
    }

    /**
     * OTHER_PERIOD defers to the range picker, which updates the dates asynchronously. Every other
     * preset sets dateTo to now and derives dateFrom from it using the view model's shared
     * calendar. For example, if now is 15 March 14:00, CURRENT_MONTH gives 1 March 14:00 and
     * THREE_MONTHS gives 15 December 14:00.
     */
    private fun handleFilterClick(dateFilter: DateFilter) {
        when (dateFilter) {
            OTHER_PERIOD -> launchCalendarPicker()

            else -> {
                if (dateFilter != OTHER_PERIOD) {
                    val calendar = viewModel.calendar
                    viewModel.dateTo.time = System.currentTimeMillis()
                    calendar.time = viewModel.dateTo
                    when (dateFilter) {
                        CURRENT_MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
                        THREE_MONTHS -> calendar.add(Calendar.MONTH, -3)
                        HALF_YEAR -> calendar.add(Calendar.MONTH, -6)
                        YEAR -> calendar.add(Calendar.YEAR, -1)
                        else -> {
                            // do nothing
                        }
                    }
                    viewModel.dateFrom.time = calendar.timeInMillis
                }
            }
        }
        // This also runs for OTHER_PERIOD before anything is picked, so it shows the unchanged
        // range until the picker's positive button refreshes it.
        updateDateTextField()
    }

    private fun launchCalendarPicker() {
        val now = Calendar.getInstance()
        // The picker opens with today selected as both the start and the end of the range.
        val datePicker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setCalendarConstraints(getCalendarConstraints())
            .setSelection(
                Pair(
                    now.timeInMillis,
                    now.timeInMillis,
                )
            )
            .build()
        // Cancelling leaves dateFrom and dateTo untouched.
        datePicker.addOnNegativeButtonClickListener { }
        datePicker.addOnPositiveButtonClickListener { selection ->
            val startDate = selection.first
            val endDate = selection.second

            // The start day is clamped to 00:00:00 and the end day to 23:59:59 in local time, so
            // both picked days are included in full.
            Calendar.getInstance().apply {
                timeInMillis = startDate
                setUtcDay(this, startDate)
                set(HOUR_OF_DAY, getActualMinimum(HOUR_OF_DAY))
                set(MINUTE, getActualMinimum(MINUTE))
                set(SECOND, getActualMinimum(SECOND))
                viewModel.dateFrom.time = timeInMillis
            }
            Calendar.getInstance().apply {
                timeInMillis = endDate
                setUtcDay(this, endDate)
                set(HOUR_OF_DAY, getActualMaximum(HOUR_OF_DAY))
                set(MINUTE, getActualMaximum(MINUTE))
                set(SECOND, getActualMaximum(SECOND))
                viewModel.dateTo.time = timeInMillis
            }
            updateDateTextField()
        }
        datePicker.show(childFragmentManager, MaterialDatePicker::class.java.name)
    }

    /**
     * Both dates use the same pattern, for example "01 Mar 2024", and are inserted into the period
     * string resource.
     */
    fun updateDateTextField() {
        binding.titleText.text = getString(
            R.string.date_filter_period,
            DateLocalManager.formatDate(
                requireContext(),
                viewModel.dateFrom,
                HistoryConstants.DateFilterConstants.DATE_FORMAT,
                localeManager
            ),
            DateLocalManager.formatDate(
                requireContext(),
                viewModel.dateTo,
                HistoryConstants.DateFilterConstants.DATE_FORMAT,
                localeManager
            )
        )
    }

    /**
     * Returns null when the view model has no selected filter. If the selected operation is not in
     * operations, indexOfFirst gives -1 and no row is highlighted.
     */
    fun setupOperationsRv(): Unit? {
        adapter.items = operations
        binding.recyclerView.adapter = adapter
        return viewModel.selectedFilter?.let { sFilter ->
            adapter.activePosition = operations.indexOfFirst { it == sFilter }
        }
    }

    fun setupToolbar() {
        setToolbarContainer(binding.composeView)
        initToolbar(getString(R.string.filters_title), {
            // Falls back to the fragment manager when no NavController is available.
            navController?.popBackStack() ?: parentFragmentManager.popBackStack()
        })
    }

    companion object {
        @JvmStatic
        fun onDefaultItemClick(fragment: BaseFilterFragment<*, *>, view: View) {
            fragment.showDateDialog()
        }

        @JvmStatic
        fun onRecordFilterFirstClick(fragment: BaseFilterFragment<*, *>, view: View) = with(fragment) {
            // Also highlights the first operation row and refreshes the displayed range.
            viewModel.resetDateRange(false)
            adapter.activePosition = 0
            updateDateTextField()
        }

        @JvmStatic
        fun onRecordFilterSecondClick(fragment: BaseFilterFragment<*, *>, view: View) = with(fragment) {
            // adapter.activePosition must be a valid index into operations here; it starts at 0.
            setNavigationResult(
                HistoryConstants.BaseFilterFragmentConst.FILTER_RESULT,
                SelectedFilters(
                    viewModel.dateFrom,
                    viewModel.dateTo,
                    operations[adapter.activePosition]
                )
            )
            navController?.popBackStack()
        }
    }

    inner class OperationsAdapter(
        listener: OnListItemClickListener<O>,
    ) : BaseAdapter<O, RecyclerItemOperationBinding>(itemClickListener = listener) {

        /**
         * Changing this rebinds every row, so the old highlight is cleared and the new one is
         * shown.
         */
        var activePosition: Int = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemViewBinding(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerItemOperationBinding {
            return RecyclerItemOperationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        }

        override fun onBindViewHolder(
            holder: BaseAdapter<O, RecyclerItemOperationBinding>.BaseViewHolder,
            position: Int,
        ) {
            val operation = items[position]
            val binding = holder.binding as RecyclerItemOperationBinding
            binding.titleText.setText(getOperationName(operation))
            // The icon marks only the selected operation, which makes the list single-choice.
            binding.icon.isVisible = position == activePosition
        }
    }
}
