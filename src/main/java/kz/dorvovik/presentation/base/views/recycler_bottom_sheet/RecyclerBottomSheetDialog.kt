/*
 * Shows a list inside a bottom sheet dialog. setupDialog inflates layout_recycler_bottom_sheet,
 * keeps its items RecyclerView, makes that view the dialog content, then calls
 * setBottomSheetCallback(view). A DisplayAdapter over the shared items list is attached only when
 * viewHolderFactory is already set, so the factory and items must be assigned before the dialog is
 * set up.
 */
package kz.dorvovik.presentation.base.views.recycler_bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.R
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolderFactory

class RecyclerBottomSheetDialog : BaseBottomSheetDialogFragment() {

    open class RecyclerBottomSheetListener(
    ) {

    }

    var viewHolderFactory: DisplayViewHolderFactory? = null

    var recyclerView: RecyclerView? = null
    val items = ArrayList<DisplayItem>()

    companion object {

    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_recycler_bottom_sheet, null, false)

        recyclerView = view.findViewById(R.id.items)

        dialog.setContentView(view)

        // With a null factory here, the RecyclerView gets no adapter and shows no rows.
        viewHolderFactory?.let { factory ->
            recyclerView?.adapter = DisplayAdapter(factory, items)
        }

        setBottomSheetCallback(view)
    }

    override fun onSwipeDismissed() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
