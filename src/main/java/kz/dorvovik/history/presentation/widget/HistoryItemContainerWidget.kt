/*
 * Shows a titled list of history entries with a see-all button, or shimmer placeholders while
 * loading. setData attaches HistoryAdapter and shows or hides the container and texts depending on
 * whether the list is empty. setShimmerProgress swaps in a ShimmerAdapter until the next setData.
 * Row clicks go from the adapter to this widget, which forwards them to itemClickListener.
 * updateData writes a promo into a held entity and resubmits the list so that row can be redrawn.
 */
package kz.dorvovik.history.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmOverloads

import kz.dorvovik.history.presentation.databinding.RecyclerItemHistoryItemBinding
import kz.dorvovik.history.presentation.viewmodel.viewstate.HistoryViewState
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.base.adapter.ShimmerAdapter
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.isNumericallyEqual
import kz.dorvovik.presentation.extensions.show
import kz.galritro.verilive.sdk.R

class HistoryItemContainerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnListItemClickListener<HistoryDisplayItem.HistoryEntity> {
    private val adapter = HistoryAdapter(this)
    private val container: View
    private val recyclerView: RecyclerView
    private val titleView: TextView
    private val buttonView: TextView
    /**
     * Read at bind time; when true, each bound row is told to show the full date.
     */
    var fullDate = false
    var itemClickListener: OnListItemClickListener<HistoryDisplayItem.HistoryEntity>? = null
    var seeAllCLickListener: (() -> Unit)? = null

    init {
        // Inflating with this as root attaches the layout to the widget and returns the widget
        // itself, hence the FrameLayout cast.
        val view = inflate(context, R.layout.layout_widget_history_item, this) as FrameLayout
        container = view.findViewById(R.id.container)
        // The listener is read at click time, so seeAllCLickListener may be assigned after
        // construction.
        view.findViewById<View>(R.id.description_button).setOnClickListener { seeAllCLickListener?.invoke() }
        recyclerView = view.findViewById(R.id.recycler)
        titleView = view.findViewById(R.id.title)
        buttonView = view.findViewById(R.id.description_button)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onListItemClick(item: HistoryDisplayItem.HistoryEntity, position: Int) {
        itemClickListener?.onListItemClick(item, position)
    }

    private fun visibleTextViews(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
        // Title and button always share one visibility.
        buttonView.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    fun setData(items: List<HistoryDisplayItem.HistoryEntity>) {
        // Reattaching is needed because setShimmerProgress may have replaced HistoryAdapter with a
        // ShimmerAdapter.
        recyclerView.adapter = adapter
        if (items.isEmpty()) {
            container.hide()
            visibleTextViews(false)
        } else {
            container.show()
            visibleTextViews(true)
        }

        // Discards holders pooled by whichever adapter was attached before, such as shimmer
        // placeholders.
        recyclerView.recycledViewPool.clear()
        adapter.items = items
    }

    fun setShimmerProgress(itemViewResId: Int, count: Int = 1) {
        val adapter = ShimmerAdapter(listOf(itemViewResId), count)
        recyclerView.adapter = adapter
        container.show()
        visibleTextViews(false)
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }

    fun setButtonText(buttonText: String?) {
        // Null hides the button, but a later non-empty setData shows it again through
        // visibleTextViews.
        if (buttonText != null) buttonView.text = buttonText else {
            buttonView.hide()
        }
    }

    inner class HistoryAdapter(listener: OnListItemClickListener<HistoryDisplayItem.HistoryEntity>) :
        BaseAdapter<HistoryDisplayItem.HistoryEntity, RecyclerItemHistoryItemBinding>(itemClickListener = listener) {

        init {
            // Stable ids come from getItemId, which relies on each transactionId being distinct
            // within the list.
            setHasStableIds(true)
        }

        override fun getDiffCallback(
            oldList: List<HistoryDisplayItem.HistoryEntity>, newList: List<HistoryDisplayItem.HistoryEntity>
        ): BaseDiffCallback<HistoryDisplayItem.HistoryEntity> {
            return object : BaseDiffCallback<HistoryDisplayItem.HistoryEntity>(oldList, newList) {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    // Because promo status is also compared, an entity whose promo status changed
                    // counts as a different item, so its row is rebound rather than kept.
                    return oldItem.item.transactionId.isNumericallyEqual(newItem.item.transactionId) && oldItem.item.newYearPromo?.status == newItem.item.newYearPromo?.status
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            val itemWidget = (holder.binding as RecyclerItemHistoryItemBinding).itemView
            if (this@HistoryItemContainerWidget.fullDate) {
                itemWidget.showFullDate = true
            }
            itemWidget.setData(item)
        }

        override fun getItemViewBinding(parent: ViewGroup, viewType: Int): RecyclerItemHistoryItemBinding =
            RecyclerItemHistoryItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as RecyclerItemHistoryItemBinding

        override fun getItemId(position: Int): Long {
            return items[position].item.transactionId.toLong()
        }

    }

    fun updateData(newYearPromoResult: HistoryViewState.NewYearPromoResult) {
        val updatingList = adapter.items
        updatingList.find {
            // Compares as strings, so transactionId 42 matches externalId "42"; with no match, the
            // list is resubmitted unchanged.
            it.item.transactionId.toString() == newYearPromoResult.externalId
        }?.also {
            it.item.newYearPromo = newYearPromoResult.newYearPromoDto
        }
        // Assigning the same list back hands it to the adapter again so the changed entity can be
        // redrawn.
        adapter.items = updatingList
    }
}
