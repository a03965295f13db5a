/*
 * Binds item_section_cashback, whose root is a ConstraintLayout, and exposes a card, an IconView
 * and a text view from it. The inflate overloads create the root from the layout and delegate to
 * bind, so both routes enforce the same checks. bind checks six child ids in a fixed order and
 * throws on the first absent one; the constructor receives only three of the views found.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.dashboard.presentation.R;
import kz.dorvovik.presentation.widget.IconView;

/**
 * Keeps cashbackCard, iconView and cashbackText, but bind requires six views to be present in
 * item_section_cashback.
 */
public final class ItemSectionCashbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this value.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cashbackCard;

  /**
   * Project widget from kz.dorvovik.presentation.widget, found under R.id.icon_view_2.
   */
  @NonNull
  public final IconView iconView;

  @NonNull
  public final MaterialTextView cashbackText;

  public ItemSectionCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cashbackCard, @NonNull IconView iconView,
      @NonNull MaterialTextView cashbackText) {
    this.rootView = rootView;
    this.cashbackCard = cashbackCard;
    this.iconView = iconView;
    this.cashbackText = cashbackText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemSectionCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_section_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionCashbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Checks run in the order account_card, cashback_card, icon_view_2, cashback_image,
    // cashback_layout, cashback_text; if both cashback_image and cashback_text are absent, the
    // message names cashback_image because it is checked first.
    missingId: {
      id = R.id.account_card;
      // accountCard is only checked for presence and is not passed to the constructor, as with
      // cashbackImage and cashbackLayout below.
      MaterialCardView accountCard = ViewBindings.findChildViewById(rootView, id);
      if (accountCard == null) {
        break missingId;
      }

      id = R.id.cashback_card;
      MaterialCardView cashbackCard = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCard == null) {
        break missingId;
      }

      id = R.id.icon_view_2;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cashback_image;
      ImageView cashbackImage = ViewBindings.findChildViewById(rootView, id);
      if (cashbackImage == null) {
        break missingId;
      }

      id = R.id.cashback_layout;
      LinearLayout cashbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLayout == null) {
        break missingId;
      }

      id = R.id.cashback_text;
      MaterialTextView cashbackText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups pass.
      return new ItemSectionCashbackBinding((ConstraintLayout) rootView, cashbackCard, iconView,
          cashbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
