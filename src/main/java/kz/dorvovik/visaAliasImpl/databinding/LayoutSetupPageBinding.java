/*
 * Binds layout_setup_page, the setup page included by FragmentVisaAliasMainBinding, and exposes
 * its two MaterialButtons. bind checks first_button, second_button, toolbar_container, view_4 and
 * title_text in that order and keeps only the buttons. The two LinearLayouts and the text view
 * must exist but are not stored. A missing id ends in a NullPointerException naming it, and both
 * inflate overloads run that same bind.
 */
package kz.dorvovik.visaAliasImpl.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSetupPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public LayoutSetupPageBinding(ConstraintLayout root, MaterialButton firstButton,
            MaterialButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static LayoutSetupPageBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the throw names the first missing view. Example:
        // with both buttons present but toolbar_container absent, the message names
        // toolbar_container, and view_4 and title_text are never checked.
        int id = R.id.first_button;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.first_button);
        if (firstButton != null) {
            id = R.id.second_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.second_button);
            if (secondButton != null) {
                id = R.id.toolbar_container;
                // The view with toolbar_container, and view_4 below, must be a LinearLayout; a
                // view of another type there makes the cast throw ClassCastException.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar_container) != null) {
                    id = R.id.view_4;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.view_4) != null) {
                        id = R.id.title_text;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title_text) != null) {
                            // The view passed to bind must be a ConstraintLayout, since it is cast
                            // to one to become root.
                            return new LayoutSetupPageBinding((ConstraintLayout) view, firstButton,
                                    secondButton);
                        }
                    }
                }
            }
        }
        // Reached from any failed check, with id holding that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutSetupPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSetupPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The group only supplies layout params. The view is added below only when attachToParent
        // is true, which needs a non-null group.
        View view = inflater.inflate(R.layout.layout_setup_page, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
