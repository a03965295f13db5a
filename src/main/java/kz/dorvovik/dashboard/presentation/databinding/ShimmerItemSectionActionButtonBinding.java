/*
 * Wraps the root of shimmer_item_section_action_button as a FrameLayout without looking up any
 * children, so bind succeeds for any non-null root that is a FrameLayout.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.dashboard.presentation.R;

public final class ShimmerItemSectionActionButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ShimmerItemSectionActionButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemSectionActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ShimmerItemSectionActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_section_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemSectionActionButtonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ShimmerItemSectionActionButtonBinding((FrameLayout) rootView);
  }
}
