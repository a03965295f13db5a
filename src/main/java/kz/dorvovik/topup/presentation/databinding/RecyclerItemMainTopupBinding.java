/*
 * Binds the recycler_item_main_topup layout, whose root is a ConstraintLayout. bind makes ten
 * lookups, fills ten fields from them and hands everything to the constructor. The id description
 * is looked up twice, so the subtitle and description fields point at the same view. As in the
 * other bindings, the first missing id stops bind with a NullPointerException naming it.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class RecyclerItemMainTopupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id amount; amountText comes from the separate id amount_text.
   */
  public final TextView amount;

  /**
   * Filled from the view with id icon.
   */
  public final ImageView iconImage;

  public final ImageView iconRight;

  /**
   * Found with the same id as description, so it refers to that same TextView.
   */
  public final TextView subtitle;

  /**
   * Filled from the view with id title_text_3.
   */
  public final TextView titleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView commission;

  /**
   * Parameter order (iconRight before amount, subtitle, titleText, iconImage, then the later
   * fields) must match the call in bind.
   */
  public RecyclerItemMainTopupBinding(ConstraintLayout rootView, ImageView iconRight,
      TextView amount, TextView subtitle, TextView titleText, ImageView iconImage, @NonNull ImageView arrowIcon, @NonNull ImageView arrow, @NonNull TextView amountText, @NonNull TextView description, @NonNull TextView commission) {
    this.commission = commission;
    this.description = description;
    this.amountText = amountText;
    this.arrow = arrow;
    this.arrowIcon = arrowIcon;
    this.rootView = rootView;
    this.amount = amount;
    this.iconImage = iconImage;
    this.iconRight = iconRight;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMainTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMainTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_main_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMainTopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // This second lookup of description searches the same root, so subtitle ends up as the same
      // view as description; if that id were missing, the first lookup would already have stopped
      // bind.
      id = R.id.description;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_text_3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; arguments follow the constructor's order rather
      // than the lookup order.
      return new RecyclerItemMainTopupBinding((ConstraintLayout) rootView, iconRight, amount,
          subtitle, titleText, iconImage, arrowIcon, arrow, amountText, description, commission);
    }
    // Example: if commission is absent, the loop stops at the first lookup and the message names
    // the commission entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
