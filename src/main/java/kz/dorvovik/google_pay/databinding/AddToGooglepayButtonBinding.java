/*
 * Binds the add_to_googlepay_button layout, whose root must be a RelativeLayout, to a typed
 * holder: the inflate overloads build the view tree and pass it to bind, which checks for null and
 * casts the root; no child views are looked up.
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

public final class AddToGooglepayButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public AddToGooglepayButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params; the view is added next only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_to_googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToGooglepayButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddToGooglepayButtonBinding((RelativeLayout) rootView);
  }
}
