package kz.dorvovik.identification.presentation.document.databinding;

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

/**
 * Binding whose root must be a RelativeLayout. bind casts the given view and throws
 * ClassCastException for any other type.
 */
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
        // i follows each lookup so the error names the first missing view. The app bar is required
        // even though it is not stored.
        int i = 2131361962;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, 2131361962)) != null) {
            i = 2131362031;
            CameraCaptureComponent cameraCaptureComponent = (CameraCaptureComponent) ViewBindings.findChildViewById(view, 2131362031);
            if (cameraCaptureComponent != null) {
                i = 2131362965;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131362965);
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
        // Inflated unattached so layout params come from viewGroup. When z is true, viewGroup must
        // not be null, since addView is called on it.
        View inflate = layoutInflater.inflate(2131558533, viewGroup, false);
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
