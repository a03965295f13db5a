/*
 * Binds the fragment_attach_balance_detailed layout to typed fields for its ConstraintLayout root,
 * a MaterialButton, a ComposeView and a RecyclerView. Callers usually go through inflate, which
 * never lets the inflater attach the view, adds it to the parent only when attachToParent is true,
 * and always ends in bind. bind can also be called on a root that is already inflated. All three
 * children are required, and each one found is stored in a field.
 */
package kz.dorvovik.attachbalance.presentation.databinding;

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

import com.google.android.material.button.MaterialButton;

public final class FragmentAttachBalanceDetailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAttachBalanceDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ComposeView composeView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachBalanceDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachBalanceDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, so bind receives the
    // view it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_attach_balance_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachBalanceDetailedBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise report the first missing ID.
    int id;
    // Lookups run in the order text_view, toolbar, recycler_view_4, so the exception names the
    // first of these absent from the tree.
    missingId: {
      id = R.id.text_view;
      // The view with ID text_view is read as a MaterialButton. The assignment casts the generic
      // result, so a view of another class throws ClassCastException here instead of reaching the
      // missing-view path.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.recycler_view_4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAttachBalanceDetailedBinding((ConstraintLayout) rootView, button,
          composeView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
