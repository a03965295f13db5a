/*
 * Binds item_section_overdraft, a MaterialCardView root that must contain a MenuItemWidget with id
 * item_menu. Both inflate overloads load the layout and call bind. bind casts the root, looks up
 * the menu item, and either builds the binding or throws with the resource name of the missing id.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.dashboard.presentation.R;
import kz.dorvovik.presentation.widget.MenuItemWidget;

public final class ItemSectionOverdraftBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Project widget from kz.dorvovik.presentation.widget; the binding only stores the instance
   * found under R.id.item_menu.
   */
  @NonNull
  public final MenuItemWidget itemMenu;

  public ItemSectionOverdraftBinding(@NonNull MaterialCardView rootView,
      @NonNull MenuItemWidget itemMenu) {
    this.rootView = rootView;
    this.itemMenu = itemMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionOverdraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemSectionOverdraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach the root; a non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_section_overdraft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionOverdraftBinding bind(@NonNull View rootView) {
    // The cast runs first, so a wrong root type throws ClassCastException before the itemMenu
    // lookup.
    MaterialCardView cardView = (MaterialCardView) rootView;
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.item_menu;
      MenuItemWidget itemMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemMenu == null) {
        break missingId;
      }

      // cardView is the same object as rootView, already cast, so the constructor stores the root
      // itself.
      return new ItemSectionOverdraftBinding(cardView, itemMenu);
    }
    // Reachable only when the itemMenu lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
