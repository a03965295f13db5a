/*
 * Binds the face-photo progress layout to typed, final fields: two buttons, a progress bar, an
 * image and two text views. inflate inflates the layout and hands its root to bind. bind looks up
 * all six views in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first ID it did not find. After a successful bind, every field is set and never
 * reassigned.
 */
package kz.dorvovik.identification.presentation.faceliveness.databinding;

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

public final class FragmentFacePhotoProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final MaterialTextView title;

  /**
   * The parameters come in a different order from the fields, with btnMain second to last. Callers
   * must follow this signature rather than the field order. bind below passes the views in exactly
   * this parameter order.
   */
  public FragmentFacePhotoProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ProgressBar progressBar,
      @NonNull ImageView progressImage, @NonNull MaterialTextView progressText,
      @NonNull MaterialButton btnMain, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMain = btnMain;
    this.progressBar = progressBar;
    this.progressImage = progressImage;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacePhotoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacePhotoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attachment happens separately.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_face_photo_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacePhotoProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // btnBack is found under text_view, and btnMain further down under btn_main_2. These IDs,
      // not the field names, decide which views the fields reference.
      id = R.id.text_view;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // progressBar comes from progress_view, progressImage from status_image_id and progressText
      // from tv_description.
      id = R.id.progress_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_image_id;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.btn_main_2;
      MaterialButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentFacePhotoProgressBinding((ConstraintLayout) rootView, btnBack,
          progressBar, progressImage, progressText, btnMain, title);
    }
    // For example, if the first five views are found but title is not, id still holds R.id.title,
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
