/*
 * Binds the recycler_item_detailed layout, a row with a ConstraintLayout root, to typed fields for
 * an ImageView and two TextViews. inflate inflates the row unattached, adds it to the parent only
 * on request, and passes it to bind. bind resolves every child by ID and stores all three.
 */
package kz.dorvovik.attachbalance.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class RecyclerItemDetailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public RecyclerItemDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.textView = textView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.recycler_item_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDetailedBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise report the first missing ID.
    int id;
    missingId: {
      // The view with ID description is stored in the field named textView, not in a field named
      // after its ID.
      id = R.id.description;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException on the cast.
      return new RecyclerItemDetailedBinding((ConstraintLayout) rootView, textView, icon, title);
    }
    // id still holds whichever of description, icon or title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
