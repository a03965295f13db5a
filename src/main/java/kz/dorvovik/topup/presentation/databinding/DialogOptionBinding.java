/*
 * Binds dialog_option, rooted in a BottomSheetRootLinearLayout, to fields for its edit, delete and
 * cancel buttons, a plain Button and two LinearLayouts. Both inflate overloads run bind. bind
 * checks six ids in order and throws a NullPointerException that names the first absent one. The
 * root is stored twice, so rootView and contentRoot hold the same object.
 */
package kz.dorvovik.topup.presentation.databinding;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.topup.presentation.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;

public final class DialogOptionBinding implements ViewBinding {

    /**
     * Found under the id button and typed as a plain Button.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final BottomSheetRootLinearLayout rootView;

    /**
     * The same reference as rootView, because bind passes one cast root for both parameters.
     */
    @NonNull
    public final BottomSheetRootLinearLayout contentRoot;

    /**
     * Found under first_layout_2.
     */
    @NonNull
    public final LinearLayout firstLayout;

    /**
     * Found under card_logo, not under an id named after the field.
     */
    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final MaterialButton deleteBtn;

    @NonNull
    public final MaterialButton editBtn;

    @NonNull
    public final MaterialButton cancelBtn;

    /**
     * bind passes the same view as the first and fifth arguments, but the constructor does not
     * enforce that. A direct caller could give rootView and contentRoot different views.
     */
    public DialogOptionBinding(@NonNull BottomSheetRootLinearLayout rootView, @NonNull Button button, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull BottomSheetRootLinearLayout contentRoot, @NonNull MaterialButton deleteBtn, @NonNull MaterialButton editBtn, @NonNull MaterialButton cancelBtn) {
        this.cancelBtn = cancelBtn;
        this.editBtn = editBtn;
        this.deleteBtn = deleteBtn;
        this.rootView = rootView;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.contentRoot = contentRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.dialog_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionBinding bind(@NonNull View rootView) {
        // Checks every required child view and reports the first one that is missing.
        int id;
        missingId: {
            // The lookups run cancel, edit, delete, button, first_layout_2, card_logo. When
            // several are missing, the earliest in this order is the one reported.
            id = R.id.cancel_btn;
            MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
              break missingId;
            }

            id = R.id.edit_btn;
            MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
              break missingId;
            }

            id = R.id.delete_btn;
            MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
              break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;}
            id = R.id.first_layout_2;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;}
            id = R.id.card_logo;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;}
            // The cast comes after every lookup, so a missing child is reported before a wrong
            // root type would raise ClassCastException.
            BottomSheetRootLinearLayout contentRoot = (BottomSheetRootLinearLayout) rootView;
            return new DialogOptionBinding(contentRoot, button, firstLayout, secondLayout, contentRoot, deleteBtn, editBtn, cancelBtn);}
        // For example, if delete_btn is missing, id still holds R.id.delete_btn here and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ". concat(missingId));}}
