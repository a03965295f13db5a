/*
 * Binds the widget_transfers_vector_list layout, a MaterialCardView root holding a RecyclerView
 * with id recycler_view2. The inflate overloads create the view and call bind, which requires that
 * single child. bind keeps both the card and the list, so callers can reach the list through
 * recyclerView without another lookup.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class WidgetTransfersVectorListBinding implements ViewBinding {
    /**
     * Holds the view found under recycler_view2; bind never passes null here, because it throws
     * first.
     */
    public final RecyclerView recyclerView;
    public final MaterialCardView rootCard;

    public WidgetTransfersVectorListBinding(MaterialCardView materialCardView, RecyclerView recyclerView2) {
        this.rootCard = materialCardView;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }

    @NonNull
    public static WidgetTransfersVectorListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetTransfersVectorListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false so bind receives the card itself. Passing attachToParent true
        // with a null viewGroup throws a NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.widget_transfers_vector_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetTransfersVectorListBinding bind(@NonNull View view) {
        // Only one child is required, so its id is used directly in both the lookup and the error
        // message instead of being tracked in a variable.
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view2);
        if (recyclerView2 != null) {
            // The root must be a MaterialCardView, or the cast throws a ClassCastException.
            return new WidgetTransfersVectorListBinding((MaterialCardView) view, recyclerView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view2)));
    }
}
