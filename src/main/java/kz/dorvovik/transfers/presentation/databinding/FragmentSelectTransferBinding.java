/*
 * Binds the select-transfer screen, a ConstraintLayout root with a ComposeView and a
 * TransfersVectorList, to public fields. inflate inflates the layout and calls bind, which throws
 * NullPointerException naming the first of the two ids it cannot find.
 */
package kz.dorvovik.transfers.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.topup.presentation.widget.TransfersVectorList;

public final class FragmentSelectTransferBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ComposeView composeView;

   @NonNull
   public final TransfersVectorList transfersList;

   public FragmentSelectTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
         @NonNull TransfersVectorList transfersList) {
      this.rootView = rootView;
      this.composeView = composeView;
      this.transfersList = transfersList;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentSelectTransferBinding bind(@NonNull View rootView) {
      // The view under toolbar fills composeView, and the one under vectors_list fills
      // transfersList. i is set before each lookup, so the error names whichever view is missing.
      int i = R.id.toolbar;
      ComposeView phone = ViewBindings.findChildViewById(rootView, i);
      if (phone != null) {
         i = R.id.vectors_list;
         TransfersVectorList vectorsList = ViewBindings.findChildViewById(rootView, i);
         if (vectorsList != null) {
            // The root cast assumes the layout root is a ConstraintLayout.
            return new FragmentSelectTransferBinding((ConstraintLayout) rootView, phone, vectorsList);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static FragmentSelectTransferBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root receives no layout params derived from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentSelectTransferBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated without attaching, so parent only shapes the layout params. When
      // attachToParent is true, addView needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_select_transfer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
