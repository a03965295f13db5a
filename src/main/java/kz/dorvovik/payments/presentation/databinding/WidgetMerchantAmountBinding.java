/*
 * Binds the widget_merchant_amount layout: a LinearLayout root with an amount label and a
 * SumEditText input. bind checks that both children exist but keeps only the root, so code that
 * needs the label or the input must look them up itself. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.presentation.widget.SumEditText;

public final class WidgetMerchantAmountBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  /**
   * Takes only the root, because the children checked in bind are not passed on.
   */
  public WidgetMerchantAmountBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WidgetMerchantAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetMerchantAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters and attaches by hand; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_merchant_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WidgetMerchantAmountBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If amountLabel is absent, the block exits with id equal to R.id.amountLabel and the input is
    // never checked, so the message names only the first missing view.
    missingId: {
      id = R.id.amountLabel;
      MaterialTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.inputWidget;
      SumEditText inputWidget = ViewBindings.findChildViewById(rootView, id);
      if (inputWidget == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new WidgetMerchantAmountBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
