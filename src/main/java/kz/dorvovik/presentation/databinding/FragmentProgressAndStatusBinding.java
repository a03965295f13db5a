/*
 * Gives typed access to the fragment_progress_and_status layout: a ConstraintLayout root holding a
 * button, a progress bar, a status image and two text views. Its ID and layout constants come from
 * a different R class than the one the other bindings in this package import. bind finds all five
 * children, throws on the first one absent, and stores them with the root. The inflate overloads
 * pass an unattached tree to bind.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class FragmentProgressAndStatusBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final ProgressBar progressBar;

    public final ImageView statusImage;

    public final MaterialTextView messageView;

    public final MaterialTextView titleView;

    /**
     * Parameters arrive in the order bind finds the views, and each is stored as given without
     * null checks.
     */
    public FragmentProgressAndStatusBinding(@NonNull ConstraintLayout rootValue, MaterialButton actionButtonValue, ProgressBar progressBarValue, ImageView statusImageValue, MaterialTextView messageViewValue, MaterialTextView titleViewValue) {
        rootView = rootValue;
        button = actionButtonValue;
        progressBar = progressBarValue;
        statusImage = statusImageValue;
        messageView = messageViewValue;
        titleView = titleViewValue;
    }

    @NonNull
    public static FragmentProgressAndStatusBinding bind(@NonNull View view) {
        // Each field comes from an ID with a different name: button from text_view, progressBar
        // from progress_view, statusImage from status_image_id, messageView from tv_description
        // and titleView from title. Lookups run in that order, and each result is cast, so a view
        // of another type throws ClassCastException.
        MaterialButton actionButtonId = (MaterialButton) ViewBindings.findChildViewById(view, R.id.text_view);
        if (actionButtonId != null) {
            ProgressBar progressBarId = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_view);
            if (progressBarId != null) {
                ImageView statusImageId = (ImageView) ViewBindings.findChildViewById(view, R.id.status_image_id);
                if (statusImageId != null) {
                    MaterialTextView messageViewId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                    if (messageViewId != null) {
                        MaterialTextView titleViewId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleViewId != null) {
                            // The root is cast only after all five children are found; a root that
                            // is not a ConstraintLayout then throws ClassCastException.
                            return new FragmentProgressAndStatusBinding((ConstraintLayout) view, actionButtonId, progressBarId, statusImageId, messageViewId, titleViewId);
                        }
                        // This is reached only when the first four children exist but title does
                        // not, so the message names the title resource.
                        int i = R.id.title;
                        String missingId = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int i = R.id.tv_description;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int i = R.id.status_image_id;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = R.id.progress_view;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = R.id.text_view;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProgressAndStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgressAndStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and then optionally added by hand; root must be non-null
        // when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.fragment_progress_and_status, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
