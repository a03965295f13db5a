/*
 * Binds the set-PIN screen: a LinearLayout root that holds a nested PIN keyboard binding, a
 * PinEntryEditText, two MaterialTextViews and a ComposeView, all kept as fields. bind looks the
 * children up in order, wrapping the keyboard child in PinKeyboardBinding first. It constructs the
 * binding once all five are found; otherwise it throws a NullPointerException naming the first
 * missing id. inflate only builds the tree and hands it to bind.
 */
package kz.dorvovik.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.utils.PinEntryEditText;
import kz.galritro.verilive.sdk.R;

public final class FragmentSetPinBinding implements ViewBinding {
    public final MaterialTextView description;
    /**
     * This is not a view but a nested binding that PinKeyboardBinding.bind builds from the child
     * found under R.id.pin_keyboard_view.
     */
    public final PinKeyboardBinding keyboard;
    public final PinEntryEditText pinEntry;
    public final MaterialTextView title;
    public final ComposeView composeView;
    public final LinearLayout rootView;

    /**
     * Parameter order differs from field order: keyboard and pinEntry come before description.
     * bind relies on this order when it passes its locals.
     */
    public FragmentSetPinBinding(LinearLayout rootView, PinKeyboardBinding keyboard, PinEntryEditText pinEntry, MaterialTextView description, MaterialTextView title, ComposeView composeView) {
        this.rootView = rootView;
        this.keyboard = keyboard;
        this.pinEntry = pinEntry;
        this.description = description;
        this.title = title;
        this.composeView = composeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent leads to a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_set_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetPinBinding bind(@NonNull View rootView) {
        int i = R.id.pin_keyboard_view;
        View pinKeyboardView = ViewBindings.findChildViewById(rootView, R.id.pin_keyboard_view);
        if (pinKeyboardView != null) {
            // The keyboard binding is created before the other children are checked, so it is
            // built even when a later lookup fails and bind throws.
            PinKeyboardBinding pinKeyboardBindingBind = PinKeyboardBinding.bind(pinKeyboardView);
            i = R.id.pin_entry_edit_text;
            PinEntryEditText pinEntryEditText = (PinEntryEditText) ViewBindings.findChildViewById(rootView, R.id.pin_entry_edit_text);
            if (pinEntryEditText != null) {
                i = R.id.tv_description;
                // The view under tv_description becomes the description field and title becomes
                // the title field. Both are MaterialTextView, so swapping them in the constructor
                // call would compile unnoticed.
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
                if (materialTextView != null) {
                    i = R.id.title;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (materialTextView2 != null) {
                        i = R.id.compose_view;
                        // The ComposeView is only located and exposed here; no content is set on
                        // it in this class.
                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
                        if (composeView != null) {
                            return new FragmentSetPinBinding((LinearLayout) rootView, pinKeyboardBindingBind, pinEntryEditText, materialTextView, materialTextView2, composeView);
                        }
                    }
                }
            }
        }
        // For example, a layout with the keyboard and the entry field but no tv_description
        // reports R.id.tv_description, because i was reassigned just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
