/*
 * Binds the shimmer_item_identification_status layout to a typed handle that exposes only its
 * MaterialCardView root. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind first confirms that the number, remained, sub-title and
 * title placeholder cards exist, so a binding is only built around a layout that has all four.
 */
package kz.dorvovik.settings.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ShimmerItemIdentificationStatusBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ShimmerItemIdentificationStatusBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemIdentificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root
    // keeps none from its XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemIdentificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it. The addView below then does the attaching, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_item_identification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemIdentificationStatusBinding bind(@NonNull View rootView) {
    // Checks every required child view and reports the first one that is missing.
    int id;
    // Each break leaves id holding the id that was just looked up and not found. The code after
    // the block uses that id for the message, so every lookup must assign id before its null
    // check.
    missingId: {
      id = R.id.number_placeholder;
      MaterialCardView numberPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (numberPlaceholder == null) {
        break missingId;
      }

      id = R.id.remained_placeholder;
      MaterialCardView remainedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (remainedPlaceholder == null) {
        break missingId;
      }

      id = R.id.sub_title_placeholder;
      MaterialCardView subTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (subTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      MaterialCardView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // The four placeholders are only checked for presence, and none of them is kept. A root that
      // is not a MaterialCardView fails this cast with a ClassCastException.
      return new ShimmerItemIdentificationStatusBinding((MaterialCardView) rootView);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // remained_placeholder gives a message ending in id/remained_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
