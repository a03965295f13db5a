/*
 * Binds the item_code_word_description layout, whose root is a MaterialCardView holding a nested
 * RecyclerView and a title text. bind looks up both children and fails with the missing id's
 * resource name; otherwise it builds the object with the card as getRoot.
 */
package kz.dorvovik.code_word.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.galritro.verilive.sdk.R;

public final class ItemCodeWordDescriptionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ItemCodeWordDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeWordDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeWordDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_code_word_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeWordDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_8;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a MaterialCardView throws
      // ClassCastException once the recycler check has passed, even when the title is missing as
      // well.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The view found under the title id goes into the titleText field.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCodeWordDescriptionBinding(cardView, recyclerView, titleText);
    }
    // Reached only through a break; names the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
