/*
 * Holds typed references to the views of the bottom_dialog_confirm_payment layout, so callers
 * avoid repeated id lookups. Callers either use an inflate overload, which inflates the layout and
 * hands the root to bind, or call bind on a view already inflated from that layout. bind checks
 * that every required child exists before it builds the object, so every field of an instance is
 * set. A missing child ends the call with a NullPointerException that names the absent id.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.dorvovik.topup.presentation.widget.TransfersContainer;

public final class BottomDialogConfirmPaymentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton confirmButton;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @androidx.annotation.NonNull
  public final kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout sheetLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView messageText;

  @androidx.annotation.NonNull
  public final kz.dorvovik.topup.presentation.widget.TransfersContainer transfersContainer;

  public BottomDialogConfirmPaymentBinding(
      @androidx.annotation.NonNull kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton confirmButton,
      @androidx.annotation.NonNull kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout sheetLayout,
      @androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView messageText,
      @androidx.annotation.NonNull kz.dorvovik.topup.presentation.widget.TransfersContainer transfersContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.sheetLayout = sheetLayout;
    this.messageText = messageText;
    this.transfersContainer = transfersContainer;
  }

  /**
   * Returns the root with its concrete sheet type, which narrows the View return type declared by
   * ViewBinding.
   */
  @Override
  @androidx.annotation.NonNull
  public final kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @androidx.annotation.NonNull
  public static BottomDialogConfirmPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BottomDialogConfirmPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent while the attaching is done below; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_dialog_confirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BottomDialogConfirmPaymentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup leaves this labelled block with id still holding the id just tried; for
    // example, if titleText is absent, id equals R.id.titleText and the message below names it.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // titleText must exist for bind to succeed, even though no field keeps it.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself serves as sheetLayout; this cast runs only after confirmButton and
      // titleText are found, so a root of another type fails with ClassCastException only at that
      // point.
      BottomSheetRootLinearLayout sheetLayout = (BottomSheetRootLinearLayout) rootView;

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.transfersContainer;
      TransfersContainer transfersContainer = ViewBindings.findChildViewById(rootView, id);
      if (transfersContainer == null) {
        break missingId;
      }

      return new BottomDialogConfirmPaymentBinding((BottomSheetRootLinearLayout) rootView,
          confirmButton, sheetLayout, messageText, transfersContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
