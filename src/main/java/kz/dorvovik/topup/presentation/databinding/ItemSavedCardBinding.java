/*
 * Binds the item_saved_card layout, which ends up holding ten child views besides the root. bind
 * looks up eleven ids in order: chevron_container is required but not kept, and the rest go to the
 * constructor. The first missing id stops bind with a NullPointerException naming it. The layout
 * and ids are taken from the imported R class, not from the topup module's own.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class ItemSavedCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id icon.
   */
  public final IconView btnDeleteCard;

  public final ImageView cardLogo;

  public final ImageView chevronRight;

  /**
   * Filled from the view with id tv_description.
   */
  public final TextView tvCardNumber;

  /**
   * Filled from the view with id title; titleText comes from the separate id title_text.
   */
  public final TextView tvTitle;

  /**
   * An ImageView here, unlike the IconView of the same name in FragmentNewCardBinding.
   */
  @NonNull
  public final ImageView bankImg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final IconView optionBtn;

  @NonNull
  public final IconView editBtn;

  /**
   * Six parameters share the TextView or ImageView type, so an argument order that differs from
   * the call in bind would compile but assign the wrong views.
   */
  public ItemSavedCardBinding(ConstraintLayout rootView, IconView btnDeleteCard,
      ImageView cardLogo, ImageView chevronRight, TextView tvCardNumber, TextView tvTitle, @NonNull ImageView bankImg, @NonNull TextView titleText, @NonNull TextView cardNumberText, @NonNull IconView optionBtn, @NonNull IconView editBtn) {
    this.editBtn = editBtn;
    this.optionBtn = optionBtn;
    this.cardNumberText = cardNumberText;
    this.titleText = titleText;
    this.bankImg = bankImg;
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
    this.cardLogo = cardLogo;
    this.chevronRight = chevronRight;
    this.tvCardNumber = tvCardNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.item_saved_card resolves through the imported R class, so the layout must exist in
    // that resource set.
    View root = inflater.inflate(R.layout.item_saved_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from edit_btn to title; a break carries the current id to the throw after the
    // block.
    missingId: {
      id = R.id.edit_btn;
      IconView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.option_btn;
      IconView optionBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBtn == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bank_img;
      ImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      // The id icon feeds btnDeleteCard, and this must be an IconView or the assignment throws
      // ClassCastException.
      id = R.id.icon;
      IconView btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      // chevron_container must exist, but only chevron_right inside the chevron area is kept.
      id = R.id.chevron_container;
      FrameLayout chevronContainer = ViewBindings.findChildViewById(rootView, id);
      if (chevronContainer == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order; the root must be a
      // ConstraintLayout.
      return new ItemSavedCardBinding((ConstraintLayout) rootView, btnDeleteCard, cardLogo,
          chevronRight, tvCardNumber, tvTitle, bankImg, titleText, cardNumberText, optionBtn, editBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
