/*
 * Binds fragment_finish_topup, rooted in a ConstraintLayout, to fields for four buttons, three
 * image views, an IconView and two MaterialTextViews. Either inflate overload calls bind. bind
 * checks eleven ids in a fixed order and throws a NullPointerException naming the first one
 * absent. content_frame is required but not stored. Several fields come from ids with other names,
 * so read the layout id for a field from bind rather than from the field name.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class FragmentFinishTopupBinding implements ViewBinding {

    /**
     * Found under icon_view.
     */
    @NonNull
    public final IconView iconView;

    /**
     * Found under image_view_3.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Found under the id title, while titleText comes from description, so the two names are
     * crossed relative to their ids.
     */
    @NonNull
    public final MaterialTextView messageText;

    /**
     * Found under text_view; secondaryButton comes from secondary_button.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under description.
     */
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Found under the id button; secondBtn comes from second_btn. Together with primaryButton and
     * secondaryButton, that makes four required buttons.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondBtn;

    /**
     * circle and errorIcon come from the ids circle and error_icon.
     */
    @NonNull
    public final ImageView circle;

    @NonNull
    public final ImageView errorIcon;

    /**
     * The parameter order differs from both the field order and the lookup order in bind. Direct
     * callers must follow the signature, for example with primaryButton second and errorIcon last.
     */
    public FragmentFinishTopupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton primaryButton, @NonNull IconView iconView, @NonNull MaterialTextView titleText, @NonNull ImageView imageView, @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView messageText, @NonNull MaterialButton button, @NonNull MaterialButton secondBtn, @NonNull ImageView circle, @NonNull ImageView errorIcon) {
        this.errorIcon = errorIcon;
        this.circle = circle;
        this.secondBtn = secondBtn;
        this.button = button;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFinishTopupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinishTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The addView below attaches the root, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_finish_topup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinishTopupBinding bind(@NonNull View rootView) {
        // Checks every required child view and reports the first one that is missing.
        int id;
        missingId: {
            // Lookups start with error_icon and circle. When several views are missing, the
            // earliest one in this sequence is the one reported.
            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
              break missingId;
            }

            id = R.id.circle;
            ImageView circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
              break missingId;
            }

            id = R.id.second_btn;
            MaterialButton secondBtn = ViewBindings.findChildViewById(rootView, id);
            if (secondBtn == null) {
              break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
              break missingId;
            }

            id = R.id.text_view;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;}
            id = R.id.icon_view;
            IconView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;}
            id = R.id.description;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;}
            id = R.id.image_view_3;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;}
            // content_frame is only checked for presence; its reference is dropped once the block
            // ends.
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;}
            id = R.id.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;}
            id = R.id.title;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;}
            // The cast to ConstraintLayout runs after all eleven lookups pass. A root of another
            // type then throws ClassCastException.
            return new FragmentFinishTopupBinding((ConstraintLayout) rootView, primaryButton, iconView, titleText, imageView, secondaryButton, messageText, button, secondBtn, circle, errorIcon);}
        // For example, if image_view_3 is missing, id still holds R.id.image_view_3 here and the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ". concat(missingId));}}
