/*
 * Binds the fragment_payment layout, whose ConstraintLayout root holds an app-bar container, a
 * RecyclerView and a ComposeView. inflate builds the layout and passes it to bind, which confirms
 * that each child exists and wraps the root, the list and the compose view in one object. Any
 * missing child stops bind with a NullPointerException that names its id.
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

public final class FragmentPaymentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the child with id searchInput, so this field and that id refer to the same view.
   */
  @androidx.annotation.NonNull
  public final ComposeView composeView;

  public FragmentPaymentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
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
  public static FragmentPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentPaymentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentPaymentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // appBarContainer must be present, but it is only checked and never kept.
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

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, recyclerView, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
