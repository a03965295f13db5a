/*
 * Binds the recycler_item_detailed_header layout, whose root is a single TextView, so bind needs
 * no child lookups. The root is cast and stored twice, as rootView and as titleView.
 */
package kz.dorvovik.attachbalance.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecyclerItemDetailedHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleView;

  public RecyclerItemDetailedHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView root itself rather than the parent.
    View root = inflater.inflate(R.layout.recycler_item_detailed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDetailedHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error and would produce a binding holding nulls, so a null
    // root is rejected here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the title text view.
    TextView titleView = (TextView) rootView;

    // Both fields refer to the same TextView instance, so changes made through titleView also
    // affect getRoot().
    return new RecyclerItemDetailedHeaderBinding((TextView) rootView, titleView);
  }
}
