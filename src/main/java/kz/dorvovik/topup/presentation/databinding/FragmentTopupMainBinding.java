/*
 * Binds the fragment_topup_main layout, which needs just two children, a ComposeView and a
 * RecyclerView; bind resolves both and fails with a NullPointerException naming the first one
 * missing.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopupMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id toolbar.
   */
  public final ComposeView composeView;

  public final RecyclerView itemsList;

  public FragmentTopupMainBinding(ConstraintLayout rootView, ComposeView composeView,
      RecyclerView itemsList) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.itemsList = itemsList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopupMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and ids here come from the imported kz.dorvovik.R class, so they must exist in
    // that resource set.
    View root = inflater.inflate(R.layout.fragment_topup_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupMainBinding bind(@NonNull View rootView) {
    int id;
    // If toolbar is missing, items_list is never looked up and the error names toolbar.
    missingId: {
      id = R.id.toolbar;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTopupMainBinding((ConstraintLayout) rootView, composeView, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
