/*
 * Binds the identification-role bottom-sheet layout to typed, final fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up a confirm button and two text views,
 * then either builds the binding or throws a NullPointerException naming the first view it could
 * not find. getRoot returns the same root that bind received, so callers use that object as the
 * dialog's content view.
 */
package kz.dorvovik.identification.presentation.faceliveness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.galritro.verilive.sdk.R;

public final class DialogIdentificationRoleBinding implements ViewBinding {
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  public DialogIdentificationRoleBinding(@NonNull BottomSheetRootLinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentificationRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build container-specific layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentificationRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_identification_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentificationRoleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both confirm_button and description are absent,
      // the message names confirm_button, because the first failure breaks out immediately.
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // subtitleText is filled from the description ID, so that ID decides which view the field
      // points to.
      id = R.id.description;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a
      // BottomSheetRootLinearLayout.
      return new DialogIdentificationRoleBinding((BottomSheetRootLinearLayout) rootView,
          confirmButton, subtitleText, titleText);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
