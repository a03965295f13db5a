/*
 * Wraps the dialog_confirm layout, whose root is a BottomSheetRootLinearLayout, in a binding that
 * exposes only that root. Both inflate overloads end in bind. bind requires text_view, amount,
 * title and transfers_container_2 to be present before it returns. The children it looks up are
 * local to bind and are not stored in the binding.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.dorvovik.topup.presentation.widget.TransfersContainer;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  public DialogConfirmBinding(@NonNull BottomSheetRootLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Checks every required child view and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.text_view;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.amount;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast runs before the title and transfers_container_2 lookups. A root of the wrong type
      // therefore throws ClassCastException even when one of those later children is also missing.
      BottomSheetRootLinearLayout contentRoot = (BottomSheetRootLinearLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transfers_container_2;
      TransfersContainer transfersContainer = ViewBindings.findChildViewById(rootView, id);
      if (transfersContainer == null) {
        break missingId;
      }

      // Only the cast root reaches the constructor; btn, phone, title and transfersContainer go
      // out of scope here.
      return new DialogConfirmBinding(contentRoot);
    }
    // If transfers_container_2 is the missing view, id still holds it here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
