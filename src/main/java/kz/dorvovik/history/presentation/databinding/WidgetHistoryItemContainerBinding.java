/*
 * Binds the widget_history_item_container layout, whose root is a ConstraintLayout. bind confirms
 * that four children are present: a header title, a TransitionSafeRecyclerView, a title and a
 * Barrier. It stores none of them, so the binding exposes only containerLayout and callers must
 * find children from it. A missing child stops the checks and throws with that child's resource
 * name.
 */
package kz.dorvovik.history.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.history.presentation.widget.TransitionSafeRecyclerView;
import kz.galritro.verilive.sdk.R;

/**
 * A view binding class for the layout {@code widget_history_item_container}.
 */
@SuppressWarnings("unused")
public final class WidgetHistoryItemContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout containerLayout;

    public WidgetHistoryItemContainerBinding(@NonNull ConstraintLayout containerLayout) {
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return containerLayout;
    }

    @NonNull
    public static WidgetHistoryItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(kz.dorvovik.history.presentation.R.layout.widget_history_item_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetHistoryItemContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException even when every child exists.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.header_title;
            MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            // The list is found by id recycler and assigned as a TransitionSafeRecyclerView. A
            // view with that id but of another class fails the cast that the generic return of
            // findChildViewById implies.
            id = R.id.recycler;
            TransitionSafeRecyclerView historyItemsList = ViewBindings.findChildViewById(rootView, id);
            if (historyItemsList == null) {
                break missingId;
            }

            // R.id.title is taken from the imported kz.galritro.verilive.sdk.R class, not from the
            // presentation R used for the layout.
            id = R.id.title;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Barrier is a ConstraintLayout helper view, so it is found by id like any other
            // child.
            id = R.id.no_history_visibility_barrier;
            Barrier noHistoryVisibilityBarrier = ViewBindings.findChildViewById(rootView, id);
            if (noHistoryVisibilityBarrier == null) {
                break missingId;
            }

            return new WidgetHistoryItemContainerBinding(containerLayout);
        }
        // id holds the last id tried, so a missing recycler, for example, produces a message
        // naming recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetHistoryItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
