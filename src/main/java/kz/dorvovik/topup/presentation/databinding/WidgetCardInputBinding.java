/*
 * Binds the widget_card_input layout, a ConstraintLayout root containing an EditText, a TextView
 * and an ImageView. bind checks those three children in order (view_14, view_15, then view_16) yet
 * stores only the root. Callers must look the inner views up themselves through getRoot.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetCardInputBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public WidgetCardInputBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static WidgetCardInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetCardInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.widget_card_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetCardInputBinding bind(@NonNull View view) {
        // i moves forward with each check. For example, if view_14 and view_15 exist but view_16
        // does not, i ends at R.id.view_16 and the exception names that id.
        int i = R.id.view_14;
        if (((EditText) ViewBindings.findChildViewById(view, R.id.view_14)) != null) {
            i = R.id.view_15;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.view_15)) != null) {
                i = R.id.view_16;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.view_16)) != null) {
                    // The cast assumes the layout root is a ConstraintLayout; another type throws
                    // a ClassCastException.
                    return new WidgetCardInputBinding((ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
