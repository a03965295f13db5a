/*
 * Wraps the recycler_item_date_item layout, whose root is a single MaterialTextView. inflate
 * builds the view and hands it to bind, which casts the root and stores it as both dateLabel and
 * dateValue. The two fields and getRoot therefore all return one view.
 */
package kz.dorvovik.history.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout {@code recycler_item_date_item}.
 */
@SuppressWarnings("unused")
public final class RecyclerItemDateItemBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView dateLabel;

    @NonNull
    public final MaterialTextView dateValue;

    public RecyclerItemDateItemBinding(@NonNull MaterialTextView dateLabel,
            @NonNull MaterialTextView dateValue) {
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return dateLabel;
    }

    @NonNull
    public static RecyclerItemDateItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a given parent still
        // supplies layout params. Attaching happens only through the addView below, when
        // attachToParent is true.
        View root = layoutInflater.inflate(kz.dorvovik.history.presentation.R.layout.recycler_item_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemDateItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is done; a root that is not a MaterialTextView fails here with a
        // ClassCastException.
        MaterialTextView dateLabel = (MaterialTextView) rootView;

        return new RecyclerItemDateItemBinding(dateLabel, dateLabel);
    }

    @NonNull
    public static RecyclerItemDateItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
