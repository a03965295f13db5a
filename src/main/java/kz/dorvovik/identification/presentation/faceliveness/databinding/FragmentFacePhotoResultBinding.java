/*
 * Binds the face-photo result layout to typed, final fields: two buttons, an image and a
 * ComposeView. inflate inflates the layout and calls bind. bind looks up the four views in order
 * and either constructs the binding or throws a NullPointerException naming the first missing ID.
 * getRoot returns the ConstraintLayout root, which is what a host attaches or returns as its view.
 */
package kz.dorvovik.identification.presentation.faceliveness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.galritro.verilive.sdk.R;

public final class FragmentFacePhotoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialButton btnMain;

  @NonNull
  public final ImageView image;

  /**
   * The parameter order (btnBack, image, btnMain, composeView) differs from the field order. bind
   * calls the constructor in this parameter order, and other callers must do the same.
   */
  public FragmentFacePhotoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ImageView image, @NonNull MaterialButton btnMain,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMain = btnMain;
    this.image = image;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacePhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacePhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params. Attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacePhotoResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup to return null stops the sequence. If btn_back is missing, the later IDs
      // are never checked.
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.btn_main;
      MaterialButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      // compose_view is checked last, so its absence is reported only after both buttons and the
      // image were found.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentFacePhotoResultBinding((ConstraintLayout) rootView, btnBack, image, btnMain,
          composeView);
    }
    // id holds the ID of the failed lookup, which getResourceName turns into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
