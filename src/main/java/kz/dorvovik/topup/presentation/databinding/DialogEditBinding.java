/*
 * Binds the dialog_edit layout, rooted in a ConstraintLayout, to fields for two texts, one
 * EditText and a confirm/cancel button pair. Both inflate overloads finish in bind. bind requires
 * seven ids, checked in the order cancel_btn, confirm_btn, button, third_text, input_field,
 * subtitle, title. It throws a NullPointerException that names the first one missing. subtitle and
 * title are checked but not kept.
 */
package kz.dorvovik.topup.presentation.databinding;

import com.google.android.material.button.MaterialButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class DialogEditBinding implements ViewBinding {

    /**
     * Filled from input_field; this is the only editable view the binding exposes.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under third_text in bind.
     */
    @NonNull
    public final TextView secondText;

    /**
     * Found under the id button.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final MaterialButton cancelBtn;

    /**
     * The parameter order (root, firstText, secondText, inputField, confirmBtn, cancelBtn) differs
     * from the field order. Direct callers must follow the signature, not the field list.
     */
    public DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull EditText inputField, @NonNull MaterialButton confirmBtn, @NonNull MaterialButton cancelBtn) {
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.inputField = inputField;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditBinding bind(@NonNull View rootView) {
        // Checks every required child view and reports the first one that is missing.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
              break missingId;
            }

            id = R.id.confirm_btn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
              break missingId;
            }

            // From here on, each lookup still sets id before its null check, so the error path can
            // name whichever one failed.
            id = R.id.button;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;}
            id = R.id.third_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;}
            id = R.id.input_field;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;}
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;}
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;}
            // The cast fails with ClassCastException for a root that is not a ConstraintLayout. It
            // runs only after all seven lookups pass.
            return new DialogEditBinding((ConstraintLayout) rootView, firstText, secondText, inputField, confirmBtn, cancelBtn);}
        // For example, if input_field is absent, id holds R.id.input_field here and the message
        // ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ". concat(missingId));}}
