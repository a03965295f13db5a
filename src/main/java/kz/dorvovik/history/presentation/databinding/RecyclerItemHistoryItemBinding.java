/*
 * Wraps the recycler_item_history_item layout, whose root is itself a HistoryItemWidget. bind
 * casts the root and stores it in both item and itemView, so the two fields and getRoot refer to
 * one widget.
 */
package kz.dorvovik.history.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.history.presentation.widget.HistoryItemWidget;

/**
 * A view binding class for the layout {@code recycler_item_history_item}.
 */
@SuppressWarnings("unused")
public final class RecyclerItemHistoryItemBinding implements ViewBinding {
    @NonNull
    public final HistoryItemWidget item;

    @NonNull
    public final HistoryItemWidget itemView;

    public RecyclerItemHistoryItemBinding(@NonNull HistoryItemWidget item,
            @NonNull HistoryItemWidget itemView) {
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return item;
    }

    @NonNull
    public static RecyclerItemHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching happens below only when
        // attachToParent is true, and that path needs a non-null parent.
        View root = layoutInflater.inflate(kz.dorvovik.history.presentation.R.layout.recycler_item_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemHistoryItemBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException naming rootView before the cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        HistoryItemWidget item = (HistoryItemWidget) rootView;

        return new RecyclerItemHistoryItemBinding(item, item);
    }

    @NonNull
    public static RecyclerItemHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent, so nothing is attached.
        return inflate(layoutInflater, null, false);
    }
}
