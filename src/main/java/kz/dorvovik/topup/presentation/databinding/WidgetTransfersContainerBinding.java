/*
 * Binds the widget_transfers_container layout, a MaterialCardView root that must hold two
 * TransfersVector children, view_9 and view_10. Both inflate overloads delegate to bind, which
 * verifies the two children in that order and keeps only the card. The children stay reachable
 * through getRoot.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.topup.presentation.widget.TransfersVector;

public final class WidgetTransfersContainerBinding implements ViewBinding {
    public final MaterialCardView rootCard;

    public WidgetTransfersContainerBinding(MaterialCardView materialCardView) {
        this.rootCard = materialCardView;
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }

    @NonNull
    public static WidgetTransfersContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetTransfersContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and calling addView afterwards keeps the returned view as
        // the card itself. Inflating with true would return viewGroup and break the cast in bind.
        View view = layoutInflater.inflate(R.layout.widget_transfers_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetTransfersContainerBinding bind(@NonNull View view) {
        // If view_9 is missing, view_10 is never looked up and the message names view_9.
        int i = R.id.view_9;
        if (((TransfersVector) ViewBindings.findChildViewById(view, R.id.view_9)) != null) {
            i = R.id.view_10;
            if (((TransfersVector) ViewBindings.findChildViewById(view, R.id.view_10)) != null) {
                // The root must be a MaterialCardView, or the cast throws a ClassCastException.
                return new WidgetTransfersContainerBinding((MaterialCardView) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
