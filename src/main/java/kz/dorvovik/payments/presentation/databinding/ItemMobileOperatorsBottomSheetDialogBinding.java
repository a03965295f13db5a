/*
 * Binds a list item made of a single MaterialTextView, which the binding exposes twice: as
 * rootView and as primaryText. inflate builds the layout and passes it to bind, which checks for
 * null and casts the root. bind searches for no children, because the root is the only view.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.payments.presentation.R;

public final class ItemMobileOperatorsBottomSheetDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final MaterialTextView rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @androidx.annotation.NonNull
  public final MaterialTextView primaryText;

  public ItemMobileOperatorsBottomSheetDialogBinding(
      @androidx.annotation.NonNull MaterialTextView rootView,
      @androidx.annotation.NonNull MaterialTextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMobileOperatorsBottomSheetDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMobileOperatorsBottomSheetDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters while leaving the view detached; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mobile_operators_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMobileOperatorsBottomSheetDialogBinding bind(
      @androidx.annotation.NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView, even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is itself the primary text; a root of another
    // type fails here with ClassCastException.
    MaterialTextView primaryText = (MaterialTextView) rootView;

    return new ItemMobileOperatorsBottomSheetDialogBinding((MaterialTextView) rootView,
        primaryText);
  }
}
