package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only the card root is kept. The three text children are checked for presence but not exposed, so
 * callers must find them again through getRoot.
 */
public final class WidgetRootErrorDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public WidgetRootErrorDialogBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRootErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRootErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and added to parent only if attachToParent is true.
    View root = inflater.inflate(2131558739, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRootErrorDialogBinding bind(@NonNull View rootView) {
    // Checks run in the order subtitle, title, titleFirst. Binding stops at the first one missing.
    MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, 2131362016);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362016)));
    }

    MaterialTextView title = ViewBindings.findChildViewById(rootView, 2131362183);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362183)));
    }

    MaterialTextView titleFirst = ViewBindings.findChildViewById(rootView, 2131362184);
    if (titleFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(2131362184)));
    }

    // The root must be a MaterialCardView. A different type throws ClassCastException after all
    // children were found.
    return new WidgetRootErrorDialogBinding((MaterialCardView) rootView);
  }
}
