/*
 * Wraps a layout whose root is itself a MerchantAmountWidget, so the binding holds only that root.
 * inflate builds the layout and hands it to bind, which checks for null and casts, with no child
 * lookups.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.payments.presentation.widget.MerchantAmountWidget;

public final class ItemMerchantAmountBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final MerchantAmountWidget rootView;

  public ItemMerchantAmountBinding(@androidx.annotation.NonNull MerchantAmountWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMerchantAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMerchantAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters only; attaching is done below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_merchant_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMerchantAmountBinding bind(@androidx.annotation.NonNull View rootView) {
    // Rejects null even though the parameter is marked NonNull, throwing a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemMerchantAmountBinding((MerchantAmountWidget) rootView);
  }
}
