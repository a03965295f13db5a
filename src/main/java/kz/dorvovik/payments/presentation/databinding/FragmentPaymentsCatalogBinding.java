/*
 * Binds the fragment_payments_catalog layout: a ConstraintLayout root with an app-bar container, a
 * RecyclerView and a ComposeView. inflate creates the view tree and sends it to bind, which
 * verifies the three children and keeps the root, the list and the compose view. A missing child
 * makes bind throw a NullPointerException carrying that child's resource name.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.payments.presentation.R;

public final class FragmentPaymentsCatalogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id searchInput, so this field and that id point to one object.
   */
  @androidx.annotation.NonNull
  public final ComposeView composeView;

  public FragmentPaymentsCatalogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentPaymentsCatalogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentPaymentsCatalogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters without attaching; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_payments_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentPaymentsCatalogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast comes first here, so a root of the wrong type fails with ClassCastException
      // before any child lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // appBarContainer is required to exist, yet the binding does not store it.
      id = R.id.appBarContainer;
      FrameLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      ComposeView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new FragmentPaymentsCatalogBinding(rootLayout, recyclerView, searchInput);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
