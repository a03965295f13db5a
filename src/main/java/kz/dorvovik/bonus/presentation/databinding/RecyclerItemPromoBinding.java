/*
 * Binds a promo list item: a MaterialCardView root whose content sits in a ConstraintLayout with
 * an icon, a title and a description. The layout and ids resolve through a different R class than
 * the neighbouring bindings in this package, so resource renames must follow that class. bind
 * checks four ids in order and throws a NullPointerException naming the first one missing.
 */
package kz.dorvovik.bonus.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class RecyclerItemPromoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Looked up by R.id.cashback_card, even though this field holds the content layout rather than a
   * card.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final MaterialTextView titleText;

  public RecyclerItemPromoBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView descriptionText,
      @NonNull IconView iconView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, this root cast happens before any lookup. A root that is not a
      // MaterialCardView therefore throws a ClassCastException before any id is checked. The cast
      // view is later passed to the constructor.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.cashback_card;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Generic ids such as R.id.icon and R.id.title are matched only beneath this root, so views
      // elsewhere with the same ids do not interfere.
      id = R.id.icon;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RecyclerItemPromoBinding(rootCard, contentLayout, descriptionText, iconView,
          titleText);
    }
    // Reached only by break; id names whichever of the four lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
