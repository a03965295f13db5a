/*
 * Wraps the recycler_item_loader layout, whose top view is a ShimmerFrameLayout, for a loading
 * placeholder row. No child views are looked up, so bind only checks for null and casts the root;
 * both inflate overloads route through it.
 */
package kz.dorvovik.referral.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Loader row: the root is the shimmer layout itself.
 */
public final class RecyclerItemLoaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private RecyclerItemLoaderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens by hand when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new RecyclerItemLoaderBinding((ShimmerFrameLayout) rootView);
  }
}
