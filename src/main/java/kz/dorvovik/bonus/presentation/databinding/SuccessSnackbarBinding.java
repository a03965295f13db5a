/*
 * Binds the success snackbar layout. It inflates the layout when asked, confirms that an ImageView
 * and two MaterialTextViews exist under the root in a fixed order, and wraps the root as a
 * ConstraintLayout. The children it finds are discarded, so only getRoot exposes the hierarchy.
 * The first absent child is reported by resource name in a NullPointerException.
 */
package kz.dorvovik.bonus.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class SuccessSnackbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SuccessSnackbarBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SuccessSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters here. Attaching is a separate
        // step, so the returned root is always the inflated view and never the parent.
        View root = inflater.inflate(R.layout.success_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessSnackbarBinding bind(@NonNull View rootView) {
        // Tracks the id under test. The order view_33, description, title decides which id the
        // exception names when several are missing.
        int i = R.id.view_33;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.view_33)) != null) {
            i = R.id.description;
            if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.description)) != null) {
                i = R.id.title;
                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                    // The ConstraintLayout cast happens only after all three checks pass, so a
                    // wrong root type shows up as a ClassCastException only for layouts that are
                    // otherwise complete.
                    return new SuccessSnackbarBinding((ConstraintLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
