/*
 * Binds shimmer_item_current_balance and keeps only its ConstraintLayout root. bind still requires
 * a MaterialTextView under title_text_4 before building the binding, so a layout without that id
 * fails with a NullPointerException naming it. The same R.id.title_text_4 constant is also one of
 * the lookups in ItemCurrentBalanceBinding.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.dashboard.presentation.R;

public final class ShimmerItemCurrentBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShimmerItemCurrentBalanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ShimmerItemCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_current_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemCurrentBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // titleText is checked only for presence and is not passed to the constructor.
    missingId: {
      id = R.id.title_text_4;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookup; a root of another type throws
      // ClassCastException here.
      return new ShimmerItemCurrentBalanceBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
