/*
 * Gives typed access to the views of the item_action_button layout. inflate builds the tree
 * detached from the parent, adds it on request, and passes the root to bind. bind searches three
 * child IDs in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

/**
 * Row binding with a card, image and title under a LinearLayout root. All three must exist or bind
 * throws.
 */
public final class ItemActionButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final IconView image;

  @NonNull
  public final MaterialTextView titleText;

  public ItemActionButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull IconView image, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view for the message
    // below. Each search covers descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.card_2;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This ID comes from the imported R class, not from a literal like the others. The image in
      // the layout must carry that same ID.
      id = R.id.image;
      IconView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text_9;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all three views are found; a root that is not a LinearLayout then
      // fails with ClassCastException.
      return new ItemActionButtonBinding((LinearLayout) rootView, card, image, titleText);
    }
    // getResourceName returns the package:type/name form. For example, a missing card gives a
    // message ending in id/card_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
