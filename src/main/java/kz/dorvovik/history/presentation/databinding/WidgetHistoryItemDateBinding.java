/*
 * Wraps the widget_history_item_date layout, whose root is a single MaterialTextView. bind casts
 * the root and stores it as both dateText and dateValue, so the two fields and getRoot return the
 * same view.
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
 * A view binding class for the layout {@code widget_history_item_date}.
 */
@SuppressWarnings("unused")
public final class WidgetHistoryItemDateBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView dateValue;

    public WidgetHistoryItemDateBinding(@NonNull MaterialTextView dateText,
            @NonNull MaterialTextView dateValue) {
        this.dateText = dateText;
        this.dateValue = dateValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return dateText;
    }

    @NonNull
    public static WidgetHistoryItemDateBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which runs only when attachToParent is true.
        View root = layoutInflater.inflate(kz.dorvovik.history.presentation.R.layout.widget_history_item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetHistoryItemDateBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly even though the parameter is marked NonNull, because that
        // annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is needed; a root that is not a MaterialTextView throws ClassCastException.
        MaterialTextView dateText = (MaterialTextView) rootView;

        return new WidgetHistoryItemDateBinding(dateText, dateText);
    }

    @NonNull
    public static WidgetHistoryItemDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
