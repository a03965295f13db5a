/*
 * Binds a placeholder history item layout whose root is a ConstraintLayout. inflate creates the
 * view tree and calls bind, which checks that five child views exist by id and then keeps only the
 * root. A missing child ends the check with a NullPointerException naming it. The holder exposes
 * nothing but the root, and the checks serve only to reject a layout that lacks the expected
 * children.
 */
package kz.dorvovik.base_history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.galritro.verilive.sdk.R;

public final class ShimmerWidgetHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ShimmerWidgetHistoryItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerWidgetHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerWidgetHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.shimmer_widget_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerWidgetHistoryItemBinding bind(@NonNull View rootView) {
    // The placeholder cards must all be present, although none of them is kept.
    int id;
    // Checks run in the order description, view, status_text, icon_container, title, and only the
    // first absent id is reported. If both view and title are missing, the error names view.
    missingId: {
      id = R.id.description;
      if (ViewBindings.<MaterialCardView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.view;
      if (ViewBindings.<MaterialCardView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.status_text;
      if (ViewBindings.<MaterialCardView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.icon_container;
      if (ViewBindings.<MaterialCardView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.title;
      if (ViewBindings.<MaterialCardView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ShimmerWidgetHistoryItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
