/*
 * Holds typed references to the views of R.layout.widget_virtual_card, whose root is a
 * FrameLayout, so code can set its images, texts, progress bar and divider directly. inflate
 * inflates the layout and then calls bind, which finds each child by ID, stops at the first
 * missing one and otherwise builds the binding through the constructor. Every field is final and
 * set once, and getRoot returns the FrameLayout that bind received.
 */
package kz.dorvovik.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.card.presentation.R;

public final class WidgetVirtualCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textFive;

  @NonNull
  public final MaterialTextView textSix;

  @NonNull
  public final MaterialTextView textSeven;

  public WidgetVirtualCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ConstraintLayout container,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull View divider,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
      @NonNull MaterialTextView textSix, @NonNull MaterialTextView textSeven) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.container = container;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.divider = divider;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not applied until the
    // caller adds it with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true, it is added by hand
    // below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVirtualCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.image_one;
      // Checks run from image_one to text_seven and only the first absent ID is reported, so a
      // layout missing both image_two and text_five reports image_two.
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      // Each typed lookup result goes through a cast on assignment, so a view of the wrong type
      // under one of these IDs fails with ClassCastException rather than the missing-ID message.
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // Field names do not always follow the IDs: container comes from card_container, and
      // layoutOne and layoutTwo come from card_layout_one and card_layout_two.
      id = R.id.card_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.card_layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.line;
      // divider is bound to R.id.line and typed as a plain View, so any view class under that ID
      // passes this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.card_text_one;
      // The first two texts use card_text_ IDs, while textThree to textSeven use text_three to
      // text_seven without that prefix.
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.card_text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      MaterialTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      MaterialTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      MaterialTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all fourteen child lookups pass, so a differently
      // typed root fails here with ClassCastException.
      return new WidgetVirtualCardBinding((FrameLayout) rootView, imageOne, imageTwo, container,
          layoutOne, layoutTwo, divider, progressBar, textOne, textTwo, textThree, textFour,
          textFive, textSix, textSeven);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a
    // package:id/name string, such as one ending in id/progress_bar when only the progress bar is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
