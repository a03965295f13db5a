/*
 * Wraps the widget_merchant_text_field layout, whose root must be a LinearLayout holding a
 * RoundedTopEditText with id field_input. The inflate overloads build the tree and pass it to
 * bind. bind checks that the field exists, throwing NullPointerException with the full resource
 * name if it does not, and returns a binding that exposes only the root.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.presentation.widget.RoundedTopEditText;

public final class WidgetMerchantTextFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetMerchantTextFieldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMerchantTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMerchantTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the returned view is the inflated layout
    // itself rather than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.widget_merchant_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMerchantTextFieldBinding bind(@NonNull View rootView) {
    RoundedTopEditText fieldInput = ViewBindings.findChildViewById(rootView, R.id.field_input);
    if (fieldInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.field_input)
          )
      );
    }

    return new WidgetMerchantTextFieldBinding((LinearLayout) rootView);
  }
}
