/*
 * Wraps the widget_merchant_selection layout, whose root must be a FrameLayout containing a
 * MerchantSelectionFieldView with id selected_merchant. The inflate overloads build the view tree
 * and hand it to bind, or a caller holding a tree already calls bind directly. bind checks for the
 * required child and then wraps the root.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.payments.presentation.widget.MerchantSelectionFieldView;

public final class WidgetMerchantSelectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WidgetMerchantSelectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMerchantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMerchantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the new root itself; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_merchant_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMerchantSelectionBinding bind(@NonNull View rootView) {
    MerchantSelectionFieldView selectedMerchant = ViewBindings.findChildViewById(rootView, R.id.selected_merchant);
    if (selectedMerchant == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.selected_merchant)
          )
      );
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new WidgetMerchantSelectionBinding((FrameLayout) rootView);
  }
}
