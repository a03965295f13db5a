/*
 * Binds a bottom-sheet dialog layout to typed fields. inflate builds the view tree, and bind finds
 * two buttons, three text views and an icon under the root by id, then casts the root. Lookups run
 * in a fixed order and stop at the first absent id, whose resource name goes into the thrown
 * error, so an instance exists only when every child was found.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.dorvovik.presentation.widget.IconView;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final IconView iconView;

  public DialogWithdrawBinding(@NonNull BottomSheetRootLinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull TextView firstText,
      @NonNull MaterialButton secondButton, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull IconView iconView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child view can be reported by name.
    int id;
    // Each break leaves this block with id set to the view that was not found. The block otherwise
    // ends only by returning, so reaching the code after it always means a lookup failed.
    missingId: {
      // Field names differ from the ids they are read from: firstButton comes from confirm_button
      // and iconView from snackbar_action_icon. A renamed layout id must therefore be changed
      // here, while the field can stay as it is.
      id = R.id.confirm_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_button_2;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_text_2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text_2;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.snackbar_action_icon;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a BottomSheetRootLinearLayout or a
      // ClassCastException follows.
      return new DialogWithdrawBinding((BottomSheetRootLinearLayout) rootView, firstButton,
          firstText, secondButton, secondText, thirdText, iconView);
    }
    // If the description view is absent, id still holds R.id.description, and the message ends
    // with its resource name in package:id/description form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
