/*
 * Inflates or wraps a promo shimmer item whose root is a MaterialCardView, and checks that seven
 * child views are present before it hands back a binding. Both inflate overloads end in bind,
 * which tests the children one after another and keeps only the root. The checked views are not
 * stored, so callers reach them through getRoot. A missing child stops the chain and raises a
 * NullPointerException that names that child's resource.
 */
package kz.dorvovik.bonus.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.galritro.verilive.sdk.R;

public final class ShimmerRecyclerItemPromoBinding implements ViewBinding {
    /**
     * Set once in the constructor and returned by getRoot; the binding keeps no child view
     * references.
     */
    public final MaterialCardView rootView;

    public ShimmerRecyclerItemPromoBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShimmerRecyclerItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerRecyclerItemPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false so that parent only supplies layout
        // parameters, and attaching is done explicitly below. Passing attachToParent true with a
        // null parent makes parent.addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.shimmer_recycler_item_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerRecyclerItemPromoBinding bind(@NonNull View rootView) {
        // The cast runs before any child check, so a root that is not a MaterialCardView fails
        // with a ClassCastException rather than with the missing-view message.
        MaterialCardView cardView = (MaterialCardView) rootView;
        // i always holds the id being checked. If cashback_card and description are found but
        // view_34 is not, i is R.id.view_34 when the chain falls through, and the exception names
        // that resource.
        int i = R.id.cashback_card;
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cashback_card)) != null) {
            i = R.id.description;
            if (((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.description)) != null) {
                i = R.id.view_34;
                if (((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.view_34)) != null) {
                    i = R.id.column1;
                    if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.column1)) != null) {
                        i = R.id.second_guideline;
                        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.second_guideline)) != null) {
                            i = R.id.icon;
                            if (((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.icon)) != null) {
                                i = R.id.title;
                                if (((MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                                    return new ShimmerRecyclerItemPromoBinding(cardView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the id in its full package:type/entry form, which becomes the
        // end of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
