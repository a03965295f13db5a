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
    public final PinKeyboardBinding keyboard;
    public final PinEntryEditText pinEntry;
    public final MaterialTextView title;
    public final ComposeView composeView;
    public final LinearLayout rootView;

    /**
     * Parameter order differs from field order. description follows pinEntry, and description and
     * title are both MaterialTextView, so swapped arguments compile silently.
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
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(2131558537, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetPinBinding bind(@NonNull View rootView) {
        // i follows each lookup so the exception names the first missing id.
        int i = 2131362403;
        View pinKeyboardView = ViewBindings.findChildViewById(rootView, 2131362403);
        if (pinKeyboardView != null) {
            // The nested keyboard binding is built before pinEntry and the later views are looked
            // up.
            PinKeyboardBinding pinKeyboardBindingBind = PinKeyboardBinding.bind(pinKeyboardView);
            i = 2131362658;
            PinEntryEditText pinEntryEditText = (PinEntryEditText) ViewBindings.findChildViewById(rootView, 2131362658);
            if (pinEntryEditText != null) {
                i = 2131362880;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131362880);
                if (materialTextView != null) {
                    i = R.id.title;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (materialTextView2 != null) {
                        i = 2131362965;
                        // Here this id is cast to ComposeView, while FragmentFirstTimeBinding
                        // casts the same id to MaterialToolbar. The type is fixed per layout, not
                        // per id.
                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362965);
                        if (composeView != null) {
                            return new FragmentSetPinBinding((LinearLayout) rootView, pinKeyboardBindingBind, pinEntryEditText, materialTextView, materialTextView2, composeView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
