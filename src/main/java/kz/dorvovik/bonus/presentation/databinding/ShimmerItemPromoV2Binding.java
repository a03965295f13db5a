/*
 * Binds a placeholder layout whose only exposed view is its ConstraintLayout root; bind does no
 * child lookups.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShimmerItemPromoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShimmerItemPromoV2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemPromoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemPromoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate path as the other bindings: the parent, if given, supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_item_promo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemPromoV2Binding bind(@NonNull View rootView) {
    // With no ids to check, a null root is the only failure reported here, with the message
    // "rootView"; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemPromoV2Binding((ConstraintLayout) rootView);
  }
}
