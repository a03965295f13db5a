/*
 * Wraps the add_to_googlepay_button_no_shadow layout in a typed binding: both inflate overloads
 * inflate the layout, optionally add it to a parent, and end in bind, which rejects null and casts
 * the root to RelativeLayout; the binding keeps only that root.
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

public final class AddToGooglepayButtonNoShadowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public AddToGooglepayButtonNoShadowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglepayButtonNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToGooglepayButtonNoShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_googlepay_button_no_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToGooglepayButtonNoShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException; no child lookups happen,
    // so any view that is a RelativeLayout can be bound here.
    return new AddToGooglepayButtonNoShadowBinding((RelativeLayout) rootView);
  }
}
