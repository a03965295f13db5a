/*
 * Gives typed access to the three child views of one contacts list row whose root is a
 * ConstraintLayout. inflate builds the contacts_list_item tree without attaching it, adds it to
 * the parent on request, and hands the root to bind. bind searches for each child in a fixed order
 * and returns a binding only when all are found; otherwise it throws a NullPointerException naming
 * the first ID it could not find.
 */
package kz.dorvovik.contacts.presentation.databinding;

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

public final class ContactsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final IconView icon;

  @NonNull
  public final MaterialTextView title;

  public ContactsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView label, @NonNull IconView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.contacts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first view not found. The label
    // field comes from R.id.description and icon from R.id.icon_2. The search covers the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.description;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon_2;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ContactsListItemBinding((ConstraintLayout) rootView, label, icon, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // title yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
