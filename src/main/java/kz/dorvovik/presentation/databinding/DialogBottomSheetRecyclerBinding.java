/*
 * Checks that the dialog_bottom_sheet_recycler layout contains a RecyclerView with ID recycler_id
 * and wraps its root, which must be a BottomSheetRootLinearLayout. Only the root is stored, so the
 * RecyclerView has to be found again through getRoot.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;

public final class DialogBottomSheetRecyclerBinding implements ViewBinding {
    public final BottomSheetRootLinearLayout rootView;

    public DialogBottomSheetRecyclerBinding(@NonNull BottomSheetRootLinearLayout rootValue) {
        rootView = rootValue;
    }

    @NonNull
    public static DialogBottomSheetRecyclerBinding bind(@NonNull View view) {
        // If recycler_id is absent, the message ends with its resource name, for example
        // ...:id/recycler_id. The root cast runs only after the lookup succeeds.
        RecyclerView recyclerId = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_id);
        if (recyclerId != null) {
            return new DialogBottomSheetRecyclerBinding((BottomSheetRootLinearLayout) view);
        } else {
            int i = R.id.recycler_id;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static DialogBottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and then attached by hand, so attachToRoot true needs a
        // non-null root.
        View rootView = inflater.inflate(R.layout.dialog_bottom_sheet_recycler, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
