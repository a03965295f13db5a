/*
 * Wraps the inflated recycler_item_extra layout for a list row without looking up any child views.
 * Callers either go through one of the two inflate overloads, which both end in bind, or hand an
 * existing view straight to bind; getRoot then returns that same view.
 */
package kz.dorvovik.referral.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Extra referral row; the whole row is the click target, so only the root is kept.
 */
public final class RecyclerItemExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerItemExtraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater only uses parent for layout params; the
    // row is added by hand below, and parent must then be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemExtraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new RecyclerItemExtraBinding((LinearLayout) rootView);
  }
}
