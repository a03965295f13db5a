/*
 * Binds the dialog_delete layout, rooted in a ConstraintLayout, to a handle with fields for four
 * texts, two layouts, two containers and four buttons. Either inflate overload delegates to bind.
 * bind looks up fifteen ids in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. container_2, subtitle and title must exist, but they are not
 * passed on, so they have no fields. The constructor only stores references; all presence checking
 * happens in bind.
 */
package kz.dorvovik.topup.presentation.databinding;

import com.google.android.material.button.MaterialButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id button. secondText, thirdText and fourthText come from
   * second_text, third_text and fourth_text.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Filled from first_layout; secondLayout comes from second_layout.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Filled from vertical_container_container; horizontalContainer comes from horizontal_container.
   */
  @NonNull
  public final LinearLayout verticalContainerContainer;

  @NonNull
  public final LinearLayout horizontalContainer;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  /**
   * confirmHBtn and cancelHBtn come from confirm_h_btn and cancel_h_btn. confirmBtn and cancelBtn
   * come from confirm_btn and cancel_btn. bind demands all four, so any layout change must keep
   * both pairs.
   */
  @NonNull
  public final MaterialButton confirmHBtn;

  @NonNull
  public final MaterialButton cancelHBtn;

  /**
   * The parameter order differs from both the assignment order and the lookup order in bind.
   * Direct callers must follow the signature: for example, confirmBtn comes before cancelBtn here,
   * while bind finds cancel_btn first.
   */
  public DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull LinearLayout verticalContainerContainer, @NonNull LinearLayout horizontalContainer, @NonNull MaterialButton confirmBtn, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton confirmHBtn, @NonNull MaterialButton cancelHBtn) {
    this.cancelHBtn = cancelHBtn;
    this.confirmHBtn = confirmHBtn;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.horizontalContainer = horizontalContainer;
    this.verticalContainerContainer = verticalContainerContainer;
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false returns a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Checks every required child view and reports the first one that is missing.
    int id;
    // The order of the lookups decides which id is reported. For example, with both cancel_h_btn
    // and second_layout missing, the message names cancel_h_btn, because it is checked first.
    missingId: {
      id = R.id.cancel_h_btn;
      MaterialButton cancelHBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelHBtn == null) {
        break missingId;
      }

      id = R.id.confirm_h_btn;
      MaterialButton confirmHBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmHBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.horizontal_container;
      LinearLayout horizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalContainer == null) {
        break missingId;
      }

      id = R.id.vertical_container_container;
      LinearLayout verticalContainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalContainerContainer == null) {
        break missingId;
      }

      // container_2 is only checked for presence; its reference is dropped when the block ends.
      // The same holds for subtitle and title further down.
      id = R.id.container_2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.button;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all fifteen lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new DialogDeleteBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          fourthText, firstLayout, secondLayout, verticalContainerContainer, horizontalContainer, confirmBtn, cancelBtn, confirmHBtn, cancelHBtn);
    }
    // The id left over from the failed check becomes a readable name. For example, a missing
    // fourth_text produces a message ending in id/fourth_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
