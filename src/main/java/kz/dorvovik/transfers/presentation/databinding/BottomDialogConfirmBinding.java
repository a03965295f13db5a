/*
 * Binds the confirm bottom sheet, whose root is a BottomSheetRootLinearLayout, to an object that
 * keeps only that root. Either inflate overload inflates the layout and passes the view to bind.
 * bind checks that four children exist before it wraps the root, and it throws instead of
 * returning a partial binding.
 */
package kz.dorvovik.transfers.presentation.databinding;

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

public final class BottomDialogConfirmBinding implements ViewBinding {
   @NonNull
   public final BottomSheetRootLinearLayout rootView;

   public BottomDialogConfirmBinding(@NonNull BottomSheetRootLinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static BottomDialogConfirmBinding bind(@NonNull View rootView) {
      int i = R.id.text_view;
      MaterialButton button = ViewBindings.findChildViewById(rootView, i);
      if (button != null) {
         i = R.id.amount;
         // The views found here are checked and then dropped, so no field of the binding keeps
         // them.
         if ((MaterialTextView) ViewBindings.findChildViewById(rootView, i) != null) {
            BottomSheetRootLinearLayout root = (BottomSheetRootLinearLayout) rootView;
            i = R.id.title;
            if ((MaterialTextView) ViewBindings.findChildViewById(rootView, i) != null) {
               i = R.id.transfers_container_2;
               if ((TransfersContainer) ViewBindings.findChildViewById(rootView, i) != null) {
                  return new BottomDialogConfirmBinding(root);
               }
            }
         }
      }
      // Reached when any lookup returns null. i still holds the id of that lookup, so a missing
      // amount view makes the message name R.id.amount.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static BottomDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BottomDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build layout params from parent
      // without adding the view. The branch below adds it only on request, and that branch needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.bottom_dialog_confirm, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
