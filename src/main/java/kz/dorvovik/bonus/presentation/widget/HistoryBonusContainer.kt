/*
 * Shows a framed section with a title, a see-all button and a vertical list of history items,
 * inflating its own layout at construction. The inner adapter reads the enclosing view's click
 * listener and date flag at bind or click time, so both can be set any time before then.
 */
package kz.dorvovik.bonus.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.presentation.databinding.RecyclerItemHistoryBonusBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.extensions.isNumericallyEqual
import kz.galritro.verilive.sdk.R

class HistoryBonusContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {
    private inner class HistoryBonusAdapter :
        BaseAdapter<HistoryItem, RecyclerItemHistoryBonusBinding>(
            itemClickListener = object : OnListItemClickListener<HistoryItem> {
                override fun onListItemClick(item: HistoryItem, position: Int) {
                    this@HistoryBonusContainer.itemClickListener?.onListItemClick(item, position)
                }
            },
            allClickableLevel = 1
        ) {

        init {
            // Stable ids must be enabled before the adapter is attached. This holds because the
            // enclosing init block assigns the adapter to the recycler only later, and the ids
            // come from getItemId below.
            setHasStableIds(true)
        }

        override fun getDiffCallback(
            oldList: List<HistoryItem>,
            newList: List<HistoryItem>
        ): BaseDiffCallback<HistoryItem> = object : BaseDiffCallback<HistoryItem>(oldList, newList) {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // Rows count as the same item when their transaction ids match numerically, so the
                // diff treats such rows as moved or updated rather than removed and inserted.
                return oldItem.transactionId.isNumericallyEqual(newItem.transactionId)
            }
        }

        override fun getItemViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerItemHistoryBonusBinding {
            // Looks up the binding's static inflate(LayoutInflater, ViewGroup, boolean) and
            // invokes it with a null receiver. Passing false leaves attaching the row to the
            // RecyclerView.
            val method = RecyclerItemHistoryBonusBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            return method.invoke(null, LayoutInflater.from(parent.context), parent, false)
                    as RecyclerItemHistoryBonusBinding
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            (holder.binding as RecyclerItemHistoryBonusBinding).detailWidget.run {
                // fullDate only ever switches showDateTime on here; when it is false, the widget's
                // current value is left untouched.
                if (fullDate) {
                    showDateTime = true
                }
                setData(item)
            }
        }

        override fun getItemId(position: Int): Long {
            return items[position].transactionId.toLong()
        }

    }

    /**
     * Declared before the init block, so the adapter already exists when init hands it to the
     * recycler.
     */
    private val adapter = HistoryBonusAdapter()

    val container: View
    val recycler: RecyclerView
    private val title: TextView
    private val descriptionButton: TextView

    var itemClickListener: OnListItemClickListener<HistoryItem>? = null
    var seeAllCLickListener: (() -> Unit)? = null
    var fullDate: Boolean = false

    init {
        // Inflating with this view as root attaches the layout and returns this FrameLayout, which
        // is why the cast holds.
        val root = inflate(context, R.layout.widget_history_bonus, this) as FrameLayout
        container = root.findViewById(R.id.container)

        root.findViewById<View>(R.id.description_button).setOnClickListener {
            seeAllCLickListener?.invoke()
        }

        recycler = root.findViewById(R.id.recycler)
        title = root.findViewById(R.id.title)
        descriptionButton = root.findViewById(R.id.description_button)
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setContentVisibility(isVisible: Boolean) {
        title.visibility = if (isVisible) VISIBLE else GONE
        descriptionButton.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setData(items: List<HistoryItem>) {
        // An empty list hides the container, title and button, and a non-empty one shows all
        // three; the items reach the adapter either way.
        recycler.adapter = adapter
        if (items.isEmpty()) {
            container.visibility = GONE
            setContentVisibility(false)
        } else {
            container.visibility = VISIBLE
            setContentVisibility(true)
        }
        adapter.items = items
    }

    fun setTitleText(title: String) {
        this.title.text = title
    }

    /**
     * A null text hides the button, but a non-null one does not show it again. Because setData
     * makes the button visible, call this after setData for the hiding to last.
     */
    fun setButtonText(buttonText: String?) {
        descriptionButton.run {
            if (buttonText != null) text = buttonText
            else {
                visibility = GONE
            }
        }
    }
}
