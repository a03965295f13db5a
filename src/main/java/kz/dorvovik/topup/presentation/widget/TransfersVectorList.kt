/*
 * A FrameLayout that inflates its own binding and shows SourcePaymentMethod items in a
 * RecyclerView through an inner adapter. setData hands the list to the adapter. Each bound row
 * applies its payment method to the row's secondVector view through applyPaymentMethod, and sends
 * main clicks and end-icon clicks back out with the item and its position. The main-click callback
 * is read from this outer view when a click happens. The end-icon callback is copied into the
 * adapter by its property setter, so it has to be set on this view.
 */
package kz.dorvovik.topup.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.topup.presentation.databinding.RecyclerVectorItemBinding
import kz.dorvovik.topup.presentation.databinding.WidgetTransfersVectorListBinding
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.topup.presentation.widget.TransfersVector.Companion.applyPaymentMethod

class TransfersVectorList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Because init reads binding, the layout is inflated while the view is being constructed.
     */
    private val binding: WidgetTransfersVectorListBinding by viewBinding(CreateMethod.INFLATE)

    private val adapter = TransferVectorsAdapter()

    init {
        binding.recyclerView.adapter = adapter
    }

    var itemClickListener: ((SourcePaymentMethod, Int) -> Unit)? = null
    var itemEndImageClickListener: ((SourcePaymentMethod, Int) -> Unit)? = null
        set(value) {
            field = value
            // The adapter's click lambdas read this field when a click happens, so rows that are
            // already bound also use the new callback.
            adapter.itemEndImageClickListener = value
        }

    fun setData(list: List<SourcePaymentMethod>) {
        adapter.items = list
    }

    inner class TransferVectorsAdapter :
        BaseAdapter<SourcePaymentMethod, RecyclerVectorItemBinding>() {

        var itemEndImageClickListener: ((SourcePaymentMethod, Int) -> Unit)? = null

        override fun getItemViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerVectorItemBinding {
            return RecyclerVectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(
            holder: BaseAdapter<SourcePaymentMethod, RecyclerVectorItemBinding>.BaseViewHolder,
            position: Int
        ) {
            val item = items[position]
            // Only the secondVector child of each row is configured and wired.
            val binding = ((holder.binding as RecyclerVectorItemBinding).secondVector)

            binding.applyPaymentMethod(item)
            binding.setMainClickListener {
                // Callbacks get the position captured when the row was bound, not the position at
                // click time.
                this@TransfersVectorList.itemClickListener?.invoke(item, position)
            }
            binding.setEndIconClickListener {
                itemEndImageClickListener?.invoke(item, position)
            }
        }
    }
}
