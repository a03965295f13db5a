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

import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes the header's two images and its text. All three are required children of a
 * ConstraintLayout root.
 */
public final class WidgetBottomSheetRootHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final MaterialTextView headerText;

  public WidgetBottomSheetRootHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomSheetRootHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomSheetRootHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent's layout params, and added only when
    // attachToParent is true.
    View root = inflater.inflate(2131558724, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomSheetRootHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in field order. Binding stops at the first missing child, so the exception names
    // only that one even when several are missing.
    ImageView firstImage = ViewBindings.findChildViewById(rootView, 2131362080);
    if (firstImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362080)));
    }

    ImageView secondImage = ViewBindings.findChildViewById(rootView, 2131362869);
    if (secondImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362869)));
    }

    MaterialTextView headerText = ViewBindings.findChildViewById(rootView, 2131362960);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362960)));
    }

    // The root cast comes last, so a layout missing a child fails with NullPointerException before
    // a wrong root type could fail with ClassCastException.
    return new WidgetBottomSheetRootHeaderBinding((ConstraintLayout) rootView, firstImage,
        secondImage, headerText);
  }
}
