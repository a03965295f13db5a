/*
 * Gives typed access to the views of the fragment_base_contacts layout under a ConstraintLayout
 * root. inflate creates the tree detached, adds it to the parent if asked, and passes the root to
 * bind. bind looks up six child IDs in a fixed order and builds the binding from five of them. If
 * any lookup fails, it throws a NullPointerException carrying the resource name of the first
 * missing ID.
 */
package kz.dorvovik.contacts.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.RoundedTopEditText;

public final class FragmentBaseContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final RoundedTopEditText searchField;

  @NonNull
  public final MaterialButton continueButton;

  public FragmentBaseContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout container,
      @NonNull RecyclerView contactsList, @NonNull RoundedTopEditText searchField,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.contactsList = contactsList;
    this.searchField = searchField;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters. With attachToParent true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_base_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseContactsBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup. A root of another type therefore fails with
    // ClassCastException even when every child is present.
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
    int id;
    // id takes each ID before its search, so after a break out of this block it holds the first
    // missing one. ViewBindings.findChildViewById searches the root's descendants but not the root
    // itself.
    missingId: {
      id = R.id.toolbar;
      // The composeView field is filled from the view with ID R.id.toolbar, so the layout must
      // give its ComposeView that ID.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Required by the layout, but not exposed by the binding
      id = R.id.text_view_3;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.search_field;
      RoundedTopEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // continueButton is found under R.id.continue_button_2. Renaming this ID in the layout
      // without changing it here makes every bind call throw.
      id = R.id.continue_button_2;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new FragmentBaseContactsBinding(constraintRoot, composeView, container,
          contactsList, searchField, continueButton);
    }
    // getResourceName gives the package:type/name string of the ID left by the failed step. For
    // example, a missing search field yields a message ending in id/search_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
