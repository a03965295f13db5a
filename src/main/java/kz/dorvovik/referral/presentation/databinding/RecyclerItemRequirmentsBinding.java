/*
 * Wraps recycler_item_requirments, whose top view is itself the rootLayout container. bind
 * performs no id lookups: it only rejects null and casts, so rootView and rootLayout always refer
 * to the same LinearLayout, and both inflate overloads end there.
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
 * Requirements row: the root layout (id root_layout) that the holder fills with one text per
 * requirement.
 */
public final class RecyclerItemRequirmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  private RecyclerItemRequirmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRequirmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRequirmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_requirments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRequirmentsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The same view fills both fields, so getRoot() and rootLayout are interchangeable.
    return new RecyclerItemRequirmentsBinding(rootLayout, rootLayout);
  }
}
