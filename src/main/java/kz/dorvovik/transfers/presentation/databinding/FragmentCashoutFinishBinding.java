/*
 * Binds the cash-out finish screen, a ConstraintLayout with seven required children, and keeps
 * each child in a public field. The inflate overloads inflate the layout and hand it to bind. bind
 * looks the children up one by one in a fixed order and throws NullPointerException naming the
 * first one it cannot find, so a returned binding never has a null field. Field names do not match
 * the view ids, and bind is where each id is tied to its field.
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

public final class FragmentCashoutFinishBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton button;

   @NonNull
   public final IconView icon;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final IconView circle;

   @NonNull
   public final MaterialButton repeatButton;

   /**
    * Arguments are positional. bind passes the views found under text_view, icon_view,
    * description, material_button2, title, circle and repeat_button in that order, so titleText
    * holds the description view and subtitleText holds the title view.
    */
   public FragmentCashoutFinishBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
         @NonNull IconView icon, @NonNull MaterialTextView titleText, @NonNull MaterialButton actionButton,
         @NonNull MaterialTextView subtitleText, @NonNull IconView circle, @NonNull MaterialButton repeatButton) {
     this.repeatButton = repeatButton;
     this.circle = circle;
      this.rootView = rootView;
      this.button = button;
      this.icon = icon;
      this.titleText = titleText;
      this.actionButton = actionButton;
      this.subtitleText = subtitleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentCashoutFinishBinding bind(@NonNull View rootView) {
      int i = R.id.text_view;
      MaterialButton button = ViewBindings.findChildViewById(rootView, i);
      if (button != null) {
         i = R.id.icon_view;
         IconView iconView = ViewBindings.findChildViewById(rootView, i);
         if (iconView != null) {
            i = R.id.description;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
               i = R.id.material_button2;
               MaterialButton button1 = ViewBindings.findChildViewById(rootView, i);
               if (button1 != null) {
                  i = R.id.title;
                  MaterialTextView title = ViewBindings.findChildViewById(rootView, i);
                  if (title != null) {
                     // The last two lookups throw at once instead of falling through to the shared
                     // throw at the end. Either way the message names the id held in i.
                     i = R.id.circle;
                     IconView circle = ViewBindings.findChildViewById(rootView, i);
                     if (circle == null) {
                         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                     }
                     i = R.id.repeat_button;
                     MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, i);
                     if (repeatButton == null) {
                         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                     }
                     // The root cast assumes a ConstraintLayout root, matching the type of the
                     // rootView field.
                     return new FragmentCashoutFinishBinding((ConstraintLayout) rootView, button, iconView, textView, button1, title, circle, repeatButton);
                  }
               }
            }
         }
      }
      // Only the first five checks reach this throw. For example, a missing icon_view leaves i
      // equal to R.id.icon_view, and getResourceName turns that id into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static FragmentCashoutFinishBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentCashoutFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // parent supplies layout params only. The view is added below when attachToParent is true,
      // and that needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_cashout_finish, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
