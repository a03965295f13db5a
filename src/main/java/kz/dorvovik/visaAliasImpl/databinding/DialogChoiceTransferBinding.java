/*
 * Binds the dialog_choice_transfer layout, whose LinearLayout root holds a RecyclerView that this
 * holder exposes. bind requires description, recycler_view_2 and title to exist but keeps only the
 * RecyclerView; the two TextViews are only checked for presence. Both inflate overloads end in
 * bind, so a layout missing any of the three fails with a NullPointerException naming it.
 */
package kz.dorvovik.visaAliasImpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class DialogChoiceTransferBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public DialogChoiceTransferBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogChoiceTransferBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the throw below reports the first absent view.
        // Example: with description present and recycler_view_2 missing, the message names
        // recycler_view_2.
        int id = R.id.description;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
            id = R.id.recycler_view_2;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view_2);
            if (recyclerView != null) {
                id = R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                    // The passed view must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new DialogChoiceTransferBinding((LinearLayout) view, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogChoiceTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached below only when
        // requested, which needs a non-null group.
        View view = inflater.inflate(R.layout.dialog_choice_transfer, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
