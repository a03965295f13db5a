/*
 * Binds the widget_menu_item layout, a ConstraintLayout row holding a count label, a card, a
 * description, two images and a title. inflate turns the resource into views, adds the root to
 * parent only when attachToParent is true, and passes it to bind. bind finds each of the six
 * children by id in a fixed order and fails on the first one missing. It then builds the binding
 * from those children and the cast root, so every public field is set once and is non-null.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class WidgetMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView countLabel;

  /**
   * Bound to the child with id feature_box.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView image;

  /**
   * Bound to the child with id status.
   */
  @NonNull
  public final ImageView rightImage;

  /**
   * Bound to the child with id title.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * The constructor stores the views as given and performs no lookup; bind is the path that checks
   * them.
   */
  public WidgetMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView countLabel, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView description, @NonNull ImageView image,
      @NonNull ImageView rightImage, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.countLabel = countLabel;
    this.cardView = cardView;
    this.description = description;
    this.image = image;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params for parent, and the addView
    // below then attaches it at most once.
    View root = inflater.inflate(R.layout.widget_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMenuItemBinding bind(@NonNull View rootView) {
    // The lookups run in the same order as the constructor arguments. For example, if count_label
    // and title are both missing, the exception names count_label.
    MaterialTextView countLabel = ViewBindings.findChildViewById(rootView, R.id.count_label);
    if (countLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.count_label)));
    }

    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.feature_box);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.feature_box)));
    }

    MaterialTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.description)));
    }

    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.image)));
    }

    ImageView rightImage = ViewBindings.findChildViewById(rootView, R.id.status);
    if (rightImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.status)));
    }

    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, but only after all six
    // children have been found.
    return new WidgetMenuItemBinding((ConstraintLayout) rootView, countLabel, cardView, description,
        image, rightImage, titleText);
  }
}
