/*
 * When a dialog is shown, expands its bottom sheet. Only a BottomSheetDialog is handled: its sheet
 * container is looked up by the design_bottom_sheet ID, and that view's BottomSheetBehavior is set
 * to state 3, the library's STATE_EXPANDED value.
 */
package kz.dorvovik.presentation.base;

import kz.dorvovik.R;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int stable = BaseBottomSheetDialogFragment.$stable;
        boolean isBottomSheet = dialogInterface instanceof BottomSheetDialog;
        View view = null;
        AppCompatDialog dialog;
        if (isBottomSheet) {
            dialog = (BottomSheetDialog) dialogInterface;
        } else {
            dialog = null;
        }
        if (dialog != null) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
        }
        // Any other dialog type, or a sheet without that container, leaves the state as it was.
        if (view != null) {
            BottomSheetBehavior.from(view).setState(3);
        }
    }
}
