/*
 * Binds the widget_merchant_balance layout, a LinearLayout root that must contain a
 * TransfersVector. bind verifies that the child exists but stores only the root, so callers must
 * find the child themselves. If the child is missing, bind throws a NullPointerException naming
 * its id.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.topup.presentation.widget.TransfersVector;

public final class WidgetMerchantBalanceBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  /**
   * Receives only the root; the TransfersVector found in bind is not kept.
   */
  public WidgetMerchantBalanceBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WidgetMerchantBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetMerchantBalanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout parameters only; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.widget_merchant_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WidgetMerchantBalanceBinding bind(@androidx.annotation.NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    missingId: {
      // transfersVector must be present for bind to succeed, but the found view is dropped.
      id = R.id.transfersVector;
      TransfersVector transfersVector = ViewBindings.findChildViewById(rootView, id);
      if (transfersVector == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new WidgetMerchantBalanceBinding((LinearLayout) rootView);
    }
    // id still holds R.id.transfersVector here, the only id tried, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
