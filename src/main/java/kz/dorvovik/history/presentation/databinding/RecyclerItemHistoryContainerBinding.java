/*
 * Wraps the recycler_item_history_container layout. inflate builds the view tree, and bind checks
 * that a HistoryItemContainerWidget with id history_item_container exists below the root. If it
 * does, bind returns a binding that keeps only the root FrameLayout. The widget is looked up only
 * to prove it is present and is not stored, so callers reach it through the root.
 */
package kz.dorvovik.history.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.history.presentation.widget.HistoryItemContainerWidget;

/**
 * A view binding class for the layout {@code recycler_item_history_container}.
 */
@SuppressWarnings("unused")
public final class RecyclerItemHistoryContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    public RecyclerItemHistoryContainerBinding(@NonNull FrameLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

    @NonNull
    public static RecyclerItemHistoryContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(kz.dorvovik.history.presentation.R.layout.recycler_item_history_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemHistoryContainerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id that was
        // searched, so the code after the block can name it in the exception.
        missingId: {
            id = R.id.history_item_container;
            HistoryItemContainerWidget historyContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyContainer == null) {
                break missingId;
            }

            // The cast runs only after the child check passes; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new RecyclerItemHistoryContainerBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerItemHistoryContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form that passes a null parent, so the root gets no parent layout params and
        // is never attached.
        return inflate(layoutInflater, null, false);
    }
}
