/*
 * Binds camera_capture_component_layout, giving direct access to the camera preview, the document
 * overlay, the retake button and the status image, text and layout. bind uses nested null checks
 * in place of a labelled block: each level records the next id in i and looks it up, and only the
 * innermost level builds the binding. Both inflate overloads end in bind. Its fields carry no
 * nullness annotations, though bind never stores null in them.
 */
package kz.galritro.veridoc.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.veridoc.sdk.R;
import kz.galritro.veridoc.sdk.cameraview.CameraView;
import kz.galritro.veridoc.sdk.ui.DocumentOverlayView;

/**
 * Binding whose root must be a FrameLayout; the status layout and image are its direct children.
 */
public final class CameraCaptureComponentLayoutBinding implements ViewBinding {
    public final CameraView cameraView;
    public final DocumentOverlayView overlay;
    public final Button retakeButton;
    private final FrameLayout rootView;
    public final ImageView statusImageView;
    public final LinearLayout statusLayout;
    public final TextView statusTextView;

    /**
     * Private, so bind is the only way in, and every view passed here has already been checked for
     * null.
     */
    private CameraCaptureComponentLayoutBinding(FrameLayout rootView, CameraView cameraView,
            DocumentOverlayView overlay, Button retakeButton, ImageView statusImageView,
            LinearLayout statusLayout, TextView statusTextView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.overlay = overlay;
        this.retakeButton = retakeButton;
        this.statusImageView = statusImageView;
        this.statusLayout = statusLayout;
        this.statusTextView = statusTextView;
    }

    @NonNull
    public static CameraCaptureComponentLayoutBinding bind(@NonNull View view) {
        // i follows each lookup so the error names the first missing view.
        int i = R.id.cameraView;
        // findChildViewById searches the whole tree under view, and each explicit cast throws
        // ClassCastException if a view under that id has another type.
        CameraView cameraView = (CameraView) ViewBindings.findChildViewById(view, R.id.cameraView);
        if (cameraView != null) {
            i = R.id.overlay;
            DocumentOverlayView overlay = (DocumentOverlayView) ViewBindings.findChildViewById(view, R.id.overlay);
            if (overlay != null) {
                i = R.id.retakeButton;
                Button retakeButton = (Button) ViewBindings.findChildViewById(view, R.id.retakeButton);
                if (retakeButton != null) {
                    i = R.id.statusImageView;
                    ImageView statusImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.statusImageView);
                    if (statusImageView != null) {
                        i = R.id.statusLayout;
                        LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.statusLayout);
                        if (statusLayout != null) {
                            i = R.id.statusTextView;
                            TextView statusTextView = (TextView) ViewBindings.findChildViewById(view, R.id.statusTextView);
                            if (statusTextView != null) {
                                // The root cast throws ClassCastException unless the inflated
                                // layout's top view is a FrameLayout.
                                return new CameraCaptureComponentLayoutBinding((FrameLayout) view, cameraView, overlay,
                                        retakeButton, statusImageView, statusLayout, statusTextView);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with i naming the first absent view; e.g. if
        // overlay is missing, i is R.id.overlay and the later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CameraCaptureComponentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CameraCaptureComponentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The z flag is never passed to the inflater; when z is true the view is added to
        // viewGroup afterwards, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.camera_capture_component_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
