/*
 * Gives typed access to the root RelativeLayout of the googlepay_button_no_shadow layout: inflate
 * creates the view tree, adds it to the parent only when asked, and passes it to bind, which
 * null-checks and casts the root before wrapping it.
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

public final class GooglepayButtonNoShadowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public GooglepayButtonNoShadowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonNoShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonNoShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.googlepay_button_no_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayButtonNoShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Null fails fast here with the parameter name as the message.
      throw new NullPointerException("rootView");
    }

    return new GooglepayButtonNoShadowBinding((RelativeLayout) rootView);
  }
}
