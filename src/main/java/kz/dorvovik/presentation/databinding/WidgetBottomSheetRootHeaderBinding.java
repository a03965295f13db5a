/*
 * Binds the widget_bottom_sheet_root_header layout, a ConstraintLayout holding two images and a
 * title text. inflate builds the tree, optionally adds it to parent, and then calls bind. bind
 * looks up the three children by id, throwing with the missing id's resource name on the first one
 * absent. It stores them, along with the cast root, in public final fields so callers reach these
 * views without their own lookups.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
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

public final class WidgetBottomSheetRootHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child whose id is close_button_2.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from the stick_view child. Like the other fields, it is non-null once bind returns.
   */
  @NonNull
  public final ImageView stickView;

  @NonNull
  public final MaterialTextView titleTv;

  public WidgetBottomSheetRootHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView stickView,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.stickView = stickView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomSheetRootHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created unattached and the layout params declared in the
    // resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomSheetRootHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bottom_sheet_root_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomSheetRootHeaderBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants for the id. On a null result, the
    // exception text comes from getResourceName, so it reads like package:id/close_button_2.
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button_2);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.close_button_2)));
    }

    ImageView stickView = ViewBindings.findChildViewById(rootView, R.id.stick_view);
    if (stickView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.stick_view)));
    }

    MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
    if (titleTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_tv)));
    }

    // The root is cast only after all three lookups pass, so a missing child is reported before a
    // wrong root type.
    return new WidgetBottomSheetRootHeaderBinding((ConstraintLayout) rootView, closeButton,
        stickView, titleTv);
  }
}
