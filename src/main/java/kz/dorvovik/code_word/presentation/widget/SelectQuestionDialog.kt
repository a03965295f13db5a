/*
 * Shows a white, untitled dialog that lists three fixed questions, passes the tapped question to a
 * caller-supplied listener, and then closes. The caller stores a listener through
 * setQuestionSelectedListener. onCreate builds the view, wires the close button, and gives the
 * lazily created QuestionAdapter a click handler that reads that stored listener. QuestionAdapter
 * binds each QuestionItem's text to a row and compares rows by question text when diffing.
 */
package kz.dorvovik.code_word.presentation.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.code_word.domain.entity.QuestionItem
import kz.dorvovik.code_word.domain.entity.QuestionType
import kz.dorvovik.code_word.presentation.R
import kz.dorvovik.code_word.presentation.databinding.ItemSelectQuestionBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class SelectQuestionDialog(activity: FragmentActivity) : Dialog(activity) {

    /**
     * Kept so that onCreate, which replaces the adapter's click handler, can still forward taps to
     * the caller's listener.
     */
    private var questionSelectedListener: ((QuestionItem) -> Unit)? = null
    private val adapter by lazy { QuestionAdapter() }

    /**
     * Works before or after the dialog is shown: it updates the adapter's handler directly and
     * also stores the listener for onCreate to reuse.
     */
    fun setQuestionSelectedListener(listener: (QuestionItem) -> Unit) {
        adapter.clickListener = {
            listener(it)
            dismiss()
        }
        questionSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The no-title feature must be requested before setContentView below, or the window
            // throws.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        setContentView(R.layout.dialog_select_question)

        findViewById<TextView>(R.id.button).setSafeOnClickListener {
            dismiss()
        }

        val recycler = findViewById<RecyclerView>(R.id.recycler)
        // Replaces any handler set earlier, but forwarding through the stored field keeps the
        // caller's listener, and dismiss closes the dialog after every pick.
        adapter.clickListener = {
            questionSelectedListener?.invoke(it)
            dismiss()
        }

        recycler.adapter = adapter
        adapter.items = (
            listOf(
                QuestionItem(context.getString(R.string.code_word_lastname_mother), QuestionType.DEFAULT),
                QuestionItem(context.getString(R.string.code_word_pet_name), QuestionType.DEFAULT),
                QuestionItem(context.getString(R.string.code_word_own_question), QuestionType.OWN)
            )
        )
    }

    class QuestionAdapter : BaseAdapter<QuestionItem, ItemSelectQuestionBinding>() {
        var clickListener: ((QuestionItem) -> Unit)? = null

        override fun getDiffCallback(
            oldList: List<QuestionItem>,
            newList: List<QuestionItem>
        ): BaseDiffCallback<QuestionItem> = object : BaseDiffCallback<QuestionItem>(
            oldList,
            newList
        ) {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows count as the same item when their question text matches, so two entries
                // with identical text would be matched to each other.
                return oldList[oldItemPosition].question == newList[newItemPosition].question
            }
        }

        override fun getItemViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ItemSelectQuestionBinding {
            return ItemSelectQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding as ItemSelectQuestionBinding
            with(binding) {
                label.text = item.question
                label.setOnClickListener { clickListener?.invoke(item) }
            }
        }
    }
}
