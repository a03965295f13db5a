/*
 * Binds dialog_save_card_info, rooted in a BottomSheetRootLinearLayout, to a handle that exposes
 * two buttons and the root under two names. bind is reached from either inflate overload. It
 * requires button, text_view, description, tv_description and title, and throws a
 * NullPointerException naming the first one absent. The three text views are only checked for
 * presence and are not kept.
 */
package kz.dorvovik.topup.presentation.databinding;

import com.google.android.material.button.MaterialButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.galritro.verilive.sdk.R;

public final class DialogSaveCardInfoBinding implements ViewBinding {

    /**
     * Holds the same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final BottomSheetRootLinearLayout contentRoot;

    /**
     * Found under text_view and typed as a plain Button.
     */
    @NonNull
    public final Button saveButton;

    @NonNull
    public final BottomSheetRootLinearLayout rootView;

    /**
     * Found under the id button as a MaterialButton.
     */
    @NonNull
    public final MaterialButton button;

    /**
     * The constructor does not check that rootView and contentRoot are the same view. Only bind
     * guarantees it.
     */
    public DialogSaveCardInfoBinding(@NonNull BottomSheetRootLinearLayout rootView, @NonNull Button saveButton, @NonNull BottomSheetRootLinearLayout contentRoot, @NonNull MaterialButton button) {
        this.button = button;
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.contentRoot = contentRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSaveCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_save_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveCardInfoBinding bind(@NonNull View rootView) {
        // Checks every required child view and reports the first one that is missing.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
              break missingId;
            }

            id = R.id.text_view;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;}
            id = R.id.description;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;}
            // The cast sits between lookups, so a root of the wrong type throws ClassCastException
            // only after button, text_view and description have all been found.
            BottomSheetRootLinearLayout contentRoot = (BottomSheetRootLinearLayout) rootView;
            id = R.id.tv_description;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;}
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;}
            // contentRoot goes in twice, making rootView and contentRoot equal.
            return new DialogSaveCardInfoBinding(contentRoot, saveButton, contentRoot, button);}
        // For example, a missing tv_description leaves id at R.id.tv_description, and the message
        // ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ". concat(missingId));}}
