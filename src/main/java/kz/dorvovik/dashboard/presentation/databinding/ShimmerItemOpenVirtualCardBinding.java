/*
 * Wraps the root of shimmer_item_open_virtual_card as a ConstraintLayout without looking up any
 * children, so bind succeeds for any non-null root that is a ConstraintLayout.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.dashboard.presentation.R;

public final class ShimmerItemOpenVirtualCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShimmerItemOpenVirtualCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemOpenVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ShimmerItemOpenVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_open_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemOpenVirtualCardBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ShimmerItemOpenVirtualCardBinding((ConstraintLayout) rootView);
  }
}
