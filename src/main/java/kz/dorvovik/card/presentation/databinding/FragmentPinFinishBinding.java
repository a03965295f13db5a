/*
 * Binds the PIN completion screen. Unlike most bindings here, it keeps typed references to all
 * five required children alongside its ConstraintLayout root. bind looks each child up in order,
 * holds every result in a local until the last is found, then passes them all to the constructor.
 * The first missing id ends the chain with a NullPointerException that names it. The inflate
 * overloads only produce the view tree and defer to bind.
 */
package kz.dorvovik.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class FragmentPinFinishBinding implements ViewBinding {
    public final MaterialButton button;
    public final IconView circle;
    public final MaterialTextView text;
    public final MaterialButton secondaryButton;
    public final MaterialTextView title;
    /**
     * Returned by getRoot. When bind created the binding, all five child fields are non-null,
     * because bind never constructs one otherwise.
     */
    public final ConstraintLayout rootView;

    /**
     * Parameters follow the order in which bind finds the children. This matches the field
     * declaration order, except that rootView comes first.
     */
    public FragmentPinFinishBinding(ConstraintLayout rootView, MaterialButton button, IconView circle, MaterialTextView text, MaterialButton secondaryButton, MaterialTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.circle = circle;
        this.text = text;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPinFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pin_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinFinishBinding bind(@NonNull View rootView) {
        int i = R.id.text_view;
        // The view under R.id.text_view is cast to MaterialButton and becomes the button field.
        // Ids and field names differ, so the mapping is decided only by argument position in the
        // constructor call.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (materialButton != null) {
            i = R.id.icon_view;
            IconView iconView = (IconView) ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (iconView != null) {
                i = R.id.description;
                // The view under R.id.description becomes the text field.
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.description);
                if (materialTextView != null) {
                    i = R.id.material_button2;
                    // The view under R.id.material_button2 becomes secondaryButton.
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.material_button2);
                    if (materialButton2 != null) {
                        i = R.id.title;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (materialTextView2 != null) {
                            // Argument order must match the constructor. Swapping the two
                            // MaterialTextViews or the two MaterialButtons would still compile,
                            // but would bind text and title, or button and secondaryButton, to the
                            // wrong views.
                            return new FragmentPinFinishBinding((ConstraintLayout) rootView, materialButton, iconView, materialTextView, materialButton2, materialTextView2);
                        }
                    }
                }
            }
        }
        // For example, if only material_button2 is absent, i was set to R.id.material_button2 just
        // before its lookup, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
