/*
 * Wraps the googlepay_button layout, whose root must be a RelativeLayout, in a ViewBinding; the
 * one-argument inflate forwards with no parent, the three-argument inflate optionally attaches to
 * a parent, and both finish in bind, which holds only the root.
 */
package kz.dorvovik.google_pay.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public GooglepayButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attaching is done by hand below, so
    // passing true with a null parent throws.
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GooglepayButtonBinding((RelativeLayout) rootView);
  }
}
