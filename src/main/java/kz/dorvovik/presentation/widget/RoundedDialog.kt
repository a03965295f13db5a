/*
 * A dialog that shows a title, a description and a vertical list of buttons taken from DialogData.
 * Its views are looked up in onCreate, so the lateinit view fields must not be read before the
 * dialog has been created. A button click goes from ButtonsAdapter to the wrapper installed in
 * onCreate. The wrapper calls clickListener and then dismisses the dialog. The button list is laid
 * out by NotScrollingLayoutManager, so the list does not scroll by itself.
 */
package kz.dorvovik.presentation.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.databinding.RecyclerItemDialogButtonBinding

class RoundedDialog (
    activity: FragmentActivity,
    val data: DialogData
): Dialog(activity) {

    lateinit var recyclerView: RecyclerView
    lateinit var descriptionView: TextView
    lateinit var titleView: TextView

    private val adapter = ButtonsAdapter()

    /**
     * The initial value is read from the adapter, which is still null at this point. The setter
     * keeps the adapter's listener in step with this property.
     */
    var clickListener: ((ButtonData, buttonId: Int) -> Unit)? = adapter.clickListener
        set(value) {
            field = value
            adapter.clickListener = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // A transparent window background lets the layout's own shape set the visible edges.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature has to run before setContentView; called afterwards, the framework
            // throws.
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        setContentView(R.layout.rounded_dialog)

        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)
        recyclerView = findViewById(R.id.recycler)

        // Forward the click to the dialog's listener, then close the dialog
        adapter.clickListener = { button, buttonId ->
            clickListener?.invoke(button, buttonId)
            dismiss()
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = NotScrollingLayoutManager(context)

        titleView.text = data.title
        descriptionView.text = data.description

        // Items are assigned last, after the click wrapper and layout manager are attached.
        adapter.items = data.buttons
    }

    companion object {
        data class DialogData(
            val title: String,
            val description: String,
            val buttons: List<ButtonData>
        )

        data class ButtonData(
            val title: String,
            val id: Int = 0,
            @ColorRes val textColor: Int? = null
        )
    }

    /**
     * Binds each ButtonData to a button row and reports clicks through clickListener.
     */
    class ButtonsAdapter: BaseAdapter<ButtonData, RecyclerItemDialogButtonBinding>() {
        var clickListener: ((ButtonData, buttonId: Int) -> Unit)? = null

        override fun getItemViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerItemDialogButtonBinding {
            return RecyclerItemDialogButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun getDiffCallback(
            oldList: List<ButtonData>,
            newList: List<ButtonData>
        ): BaseDiffCallback<ButtonData> {
            // Two items count as the same when their ids match. Because id defaults to 0, buttons
            // built without an explicit id all compare as the same item.
            return object : BaseDiffCallback<ButtonData>(oldList, newList) {
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return oldList[oldItemPosition].id == newList[newItemPosition].id
                }

            }
        }

        override fun onBindViewHolder(
            holder: BaseAdapter<ButtonData, RecyclerItemDialogButtonBinding>.BaseViewHolder,
            position: Int
        ) {
            // The adapter position, not itemData.id, is passed as buttonId. For example, the
            // second button reports 1 whatever its id is.
            val itemData = items[position]
            val binding = holder.binding as RecyclerItemDialogButtonBinding
            binding.dialogButton.text = itemData.title
            binding.dialogButton.setOnClickListener {
                clickListener?.invoke(itemData, position)
            }
            // The text colour is set only when the button data names one.
            itemData.textColor?.let {
                binding.dialogButton.setTextColor(
                    ContextCompat.getColor(
                        binding.dialogButton.context,
                        it
                    )
                )
            }
        }
    }
}
