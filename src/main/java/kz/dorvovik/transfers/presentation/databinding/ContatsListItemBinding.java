/*
 * Binds one contact list row, a ConstraintLayout, once its description, icon and title children
 * are confirmed to exist; only the root is kept.
 */
package kz.dorvovik.transfers.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class ContatsListItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public ContatsListItemBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ContatsListItemBinding bind(@NonNull View rootView) {
      // Each step sets i before its lookup, so when a nested check fails, i names the first child
      // that was not found.
      int i = R.id.description;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, i);
      if (labelText != null) {
         i = R.id.icon_2;
         IconView iconView = ViewBindings.findChildViewById(rootView, i);
         if (iconView != null) {
            i = R.id.title;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
               // The cast assumes the layout's root is a ConstraintLayout; any other root type
               // throws ClassCastException here.
               return new ContatsListItemBinding((ConstraintLayout) rootView);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static ContatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ContatsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated without attaching, so parent only supplies layout params. When
      // attachToParent is true, addView needs a non-null parent.
      View root = inflater.inflate(R.layout.contats_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
