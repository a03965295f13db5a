/*
 * Checks that the contacts screen, a ConstraintLayout root, holds a container, a text view, an
 * edit text, the contacts list and a continue button, and then wraps only the root. inflate
 * inflates the layout and hands it to bind.
 */
package kz.dorvovik.transfers.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.RoundedTopEditText;

public final class FragmentContactsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public FragmentContactsBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentContactsBinding bind(@NonNull View rootView) {
      // container is the only child held in a variable. The other four are checked inline and
      // dropped, so the binding exposes none of them.
      int i = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, i);
      if (container != null) {
         i = R.id.text_view_3;
         if ((MaterialTextView) ViewBindings.findChildViewById(rootView, i) != null) {
            i = R.id.edit_text_2;
            if ((RoundedTopEditText) ViewBindings.findChildViewById(rootView, i) != null) {
               i = R.id.contacts_list;
               if ((RecyclerView) ViewBindings.findChildViewById(rootView, i) != null) {
                  i = R.id.continue_button_2;
                  if ((MaterialButton) ViewBindings.findChildViewById(rootView, i) != null) {
                     return new FragmentContactsBinding((ConstraintLayout) rootView);
                  }
               }
            }
         }
      }
      // Every failed check ends here with i still holding the id of the failed lookup; for
      // example, a missing contacts_list reports R.id.contacts_list.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // parent only supplies layout params here. When attachToParent is true, addView needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
