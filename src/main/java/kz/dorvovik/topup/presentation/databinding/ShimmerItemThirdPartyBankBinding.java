/*
 * Binds the shimmer_item_third_party_bank layout, a ConstraintLayout root that must contain a
 * ShimmerFrameLayout with id view_11. bind only checks that this child exists and keeps nothing
 * but the root. Callers can reach the inner view only through getRoot.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemThirdPartyBankBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ShimmerItemThirdPartyBankBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ShimmerItemThirdPartyBankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShimmerItemThirdPartyBankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.shimmer_item_third_party_bank, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ShimmerItemThirdPartyBankBinding bind(@NonNull View view) {
        // view_11 must be found and cast to ShimmerFrameLayout, but the result is discarded once
        // the null check passes.
        if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.view_11)) != null) {
            return new ShimmerItemThirdPartyBankBinding((ConstraintLayout) view);
        }
        // Only one child is checked, so the id is passed directly rather than tracked in a
        // variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_11)));
    }
}
