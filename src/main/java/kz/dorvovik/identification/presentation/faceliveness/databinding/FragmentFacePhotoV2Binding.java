/*
 * Binds the fragment_face_photo_v2 layout, whose only required child is a CameraCaptureComponent.
 * inflate inflates the layout and calls bind, which returns a binding holding the root and that
 * component, or throws naming the missing ID. The layout and ID constants here come from
 * kz.dorvovik.R, so they must exist in that resource class.
 */
package kz.dorvovik.identification.presentation.faceliveness.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.ui.CameraCaptureComponent;

public final class FragmentFacePhotoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraCaptureComponent cameraCapture;

  public FragmentFacePhotoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CameraCaptureComponent cameraCapture) {
    this.rootView = rootView;
    this.cameraCapture = cameraCapture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacePhotoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacePhotoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_face_photo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacePhotoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a failure message can only ever name camera_capture.
      id = R.id.camera_capture;
      CameraCaptureComponent cameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (cameraCapture == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentFacePhotoV2Binding((ConstraintLayout) rootView, cameraCapture);
    }
    // id still holds R.id.camera_capture here, which getResourceName turns into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
