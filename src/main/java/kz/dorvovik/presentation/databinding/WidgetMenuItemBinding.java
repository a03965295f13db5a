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

/**
 * Binding for a menu row with two text fields, a card, a main image, a badge image and a title.
 * All are required under a ConstraintLayout root.
 */
public final class WidgetMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Arguments are stored as given with no checks. Going through bind is what ensures none is null.
   */
  public WidgetMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstText, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView secondText, @NonNull ImageView imageView,
      @NonNull ImageView badgeImage, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.cardView = cardView;
    this.secondText = secondText;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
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
    // The view is inflated detached using parent's layout params, and attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(2131558733, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMenuItemBinding bind(@NonNull View rootView) {
    // Each child is required. The first one absent throws NullPointerException whose message holds
    // its resource name from getResourceName.
    MaterialTextView firstText = ViewBindings.findChildViewById(rootView, 2131362126);
    if (firstText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362126)));
    }

    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, 2131362137);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362137)));
    }

    MaterialTextView secondText = ViewBindings.findChildViewById(rootView, 2131362163);
    if (secondText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362163)));
    }

    // The image and title IDs come from the SDK's R class while the others are numeric. Both kinds
    // must resolve to views in this layout.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.image)));
    }

    ImageView badgeImage = ViewBindings.findChildViewById(rootView, 2131362730);
    if (badgeImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362730)));
    }

    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
    }

    // The root cast runs only after all six children are found. A root that is not a
    // ConstraintLayout then throws ClassCastException.
    return new WidgetMenuItemBinding((ConstraintLayout) rootView, firstText, cardView, secondText,
        imageView, badgeImage, titleText);
  }
}
