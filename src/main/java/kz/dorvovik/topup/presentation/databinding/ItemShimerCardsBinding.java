/*
 * Binds the item_shimer_cards layout, which needs no child views: bind only checks the root for
 * null and casts it to ConstraintLayout.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemShimerCardsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemShimerCardsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimerCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shimer_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimerCardsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only thing that rejects a null
    // root, using the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout causes a ClassCastException here.
    return new ItemShimerCardsBinding((ConstraintLayout) rootView);
  }
}
