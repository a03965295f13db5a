/*
 * Binds the recycler_item_header layout, whose root is itself a TextView, so rootView and textView
 * end up the same object.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecyclerItemHeaderBinding implements ViewBinding {
  public final TextView rootView;

  /**
   * bind passes the same TextView for both fields, so writing through either one changes the
   * single header view.
   */
  public final TextView textView;

  public RecyclerItemHeaderBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because no child lookup follows that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView, or this cast throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new RecyclerItemHeaderBinding(textView, textView);
  }
}
