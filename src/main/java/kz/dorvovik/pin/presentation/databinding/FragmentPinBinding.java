/*
 * Binds the fragment_pin layout: a ConstraintLayout root with three MaterialTextViews, a PIN entry
 * field, a ComposeView and a nested keyboard whose binding is built by
 * MergePinKeyboardBinding.bind. inflate creates the tree and forwards it to bind, which looks up
 * each required child in turn and fails on the first one absent. Field names differ from layout
 * ids, so the constructor's argument order decides which view lands in which field.
 */
package kz.dorvovik.pin.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.utils.PinEntryEditText;
import kz.galritro.verilive.sdk.R;

public final class FragmentPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final MergePinKeyboardBinding keyboard;

  @NonNull
  public final PinEntryEditText pinEntry;

  @NonNull
  public final MaterialTextView forgotPasswordTextView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ComposeView composeView;

  /**
   * Arguments map by position: caption is the label view, keyboard wraps pinKeyboard, pinEntry is
   * pinView, forgotPasswordTextView is txt_status, title is title and composeView is
   * video_capture_component.
   */
  public FragmentPinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView caption,
      @NonNull MergePinKeyboardBinding keyboard, @NonNull PinEntryEditText pinEntry,
      @NonNull MaterialTextView forgotPasswordTextView, @NonNull MaterialTextView title,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.caption = caption;
    this.keyboard = keyboard;
    this.pinEntry = pinEntry;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.title = title;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing; for example, if label and pinKeyboard exist but pinView does not, the message below
    // names pinView.
    missingId: {
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pinKeyboard;
      View pinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyboard == null) {
        break missingId;
      }
      // The nested binding throws on its own if one of its key buttons is missing, so that error
      // names a keyButton id rather than one from this layout.
      MergePinKeyboardBinding binding_pinKeyboard = MergePinKeyboardBinding.bind(pinKeyboard);

      id = R.id.pinView;
      PinEntryEditText pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.txt_status;
      MaterialTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_capture_component;
      ComposeView videoCaptureComponent = ViewBindings.findChildViewById(rootView, id);
      if (videoCaptureComponent == null) {
        break missingId;
      }

      return new FragmentPinBinding((ConstraintLayout) rootView, label, binding_pinKeyboard, pinView,
          txtStatus, txtTitle, videoCaptureComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
