/*
 * Binds the transfer finish screen, a ConstraintLayout with a button, two IconViews and two text
 * views, to public fields. inflate inflates the layout and calls bind. bind looks up the five
 * children in order and throws NullPointerException naming the first missing id, so no field is
 * left null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class FragmentFinishTransferBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final IconView icon;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final IconView circle;

   /**
    * bind fills titleText from the description view and subtitleText from the title view, so the
    * names do not follow the ids.
    */
   public FragmentFinishTransferBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
         @NonNull IconView icon, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText, @NonNull IconView circle) {
     this.circle = circle;
      this.rootView = rootView;
      this.button = button;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentFinishTransferBinding bind(@NonNull View rootView) {
      // The generic lookup casts to the variable's type, so a view under text_view that is not a
      // MaterialButton throws ClassCastException here.
      int i = R.id.text_view;
      MaterialButton button = ViewBindings.findChildViewById(rootView, i);
      if (button != null) {
         i = R.id.icon_view;
         IconView iconView = ViewBindings.findChildViewById(rootView, i);
         if (iconView != null) {
            i = R.id.description;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
               i = R.id.title;
               MaterialTextView title = ViewBindings.findChildViewById(rootView, i);
               if (title != null) {
                  // circle is checked outside the nesting and throws on its own. The message still
                  // comes from i, which is now R.id.circle.
                  i = R.id.circle;
                  IconView circle = ViewBindings.findChildViewById(rootView, i);
                  if (circle == null) {
                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                  }
                  return new FragmentFinishTransferBinding((ConstraintLayout) rootView, button, iconView, textView,
                        title, circle);
               }
            }
         }
      }
      // Reached when one of the first four lookups fails; for example, a missing icon_view reports
      // R.id.icon_view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static FragmentFinishTransferBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentFinishTransferBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only provides layout params. The view is attached below when requested, and that
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_finish_transfer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
