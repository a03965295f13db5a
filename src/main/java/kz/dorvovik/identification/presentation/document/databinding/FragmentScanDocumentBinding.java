/*
 * Ties the camera scan layout to code. inflate builds the RelativeLayout-rooted tree, bind
 * confirms three children in order and keeps the capture component and the toolbar, and getRoot
 * hands back the root for the host to display. The app bar layout is checked but not stored.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent;

public final class FragmentScanDocumentBinding implements ViewBinding {
    public final CameraCaptureComponent cameraComponent;
    public final RelativeLayout rootView;
    public final MaterialToolbar toolbar;

    public FragmentScanDocumentBinding(RelativeLayout rootView, CameraCaptureComponent cameraCaptureComponent,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cameraComponent = cameraCaptureComponent;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentScanDocumentBinding bind(@NonNull View view) {
        // Before each lookup, i takes the id being searched, so the exception reports
        // app_bar_layout, camera_capture_component or compose_view, whichever is absent first.
        int i = R.id.app_bar_layout;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout)) != null) {
            i = R.id.camera_capture_component;
            CameraCaptureComponent cameraCaptureComponent = (CameraCaptureComponent) ViewBindings.findChildViewById(view, R.id.camera_capture_component);
            if (cameraCaptureComponent != null) {
                i = R.id.compose_view;
                // The toolbar field is filled from the view with the compose_view id and cast to
                // MaterialToolbar; a view of another type at that id throws ClassCastException.
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.compose_view);
                if (materialToolbar != null) {
                    return new FragmentScanDocumentBinding((RelativeLayout) view, cameraCaptureComponent, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentScanDocumentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScanDocumentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it shape the root's layout parameters
        // without adding the root. addView runs only when z is true and then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_scan_document, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
