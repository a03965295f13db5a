/*
 * Gives typed access to the views of the fragment_new_card layout, so callers do not need repeated
 * findViewById calls. A caller either inflates the layout with one of the inflate overloads, which
 * both end in bind, or passes an existing root to bind. bind looks up every required child id in a
 * fixed order and hands the views it found to the constructor, which only stores them. If any
 * lookup returns null, no binding is built and a NullPointerException naming that view's resource
 * entry is thrown. getRoot returns the ConstraintLayout that bind was given.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.topup.presentation.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kz.dorvovik.presentation.widget.IconView;
import kz.dorvovik.topup.presentation.widget.CardInputWidget;

public final class FragmentNewCardBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is also what getRoot returns, so callers
   * set it as the fragment's content.
   */
  public final ConstraintLayout rootView;

  public final IconView ivBack;

  /**
   * Filled from the view with id icon, not from an id matching the field name.
   */
  public final IconView ivInfo;

  public final TextView tvTitle;

  /**
   * Filled from the view with id text_view, which must be a MaterialButton for the assignment in
   * bind to succeed.
   */
  public final MaterialButton btnSave;

  public final CardInputWidget cardCv;

  /**
   * One of three CardInputWidget fields with expiry-like names; cardExpired, expireDate and
   * cardExpiryInput come from the separate ids card_expired, expire_date and card_expiry_input.
   */
  public final CardInputWidget cardExpired;

  public final CardInputWidget cardNumber;

  /**
   * Filled from the view with id container_3.
   */
  public final ConstraintLayout container;

  /**
   * Filled from the ComposeView with id toolbar; composeView below comes from compose_view, a
   * separate id.
   */
  public final ComposeView descriptionComposeView;

  public final ImageView ivCardLegalIcon;

  public final TextView tvCardLegal;

  public final ConstraintLayout viewCardNumber;

  public final ImageView viewCardNumberIconRightBlank;

  public final SwitchMaterial viewCardQuickBuy;

  @NonNull
  public final CardInputWidget expireDate;

  @NonNull
  public final CardInputWidget cardExpiryInput;

  @NonNull
  public final ImageView bankDefaultImg;

  /**
   * Typed as IconView, while bankDefaultImg is a plain ImageView, so the two bank images accept
   * different APIs.
   */
  @NonNull
  public final IconView bankImg;

  @NonNull
  public final LinearLayout saveCardContainer;

  @NonNull
  public final TextView panText;

  @NonNull
  public final ImageView saveCardInfo;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final SwitchMaterial saveCardSwitch;

  @NonNull
  public final ComposeView composeView;

  /**
   * Stores each argument as given, with no null checks; only bind guarantees that every view
   * exists, so a direct caller must ensure that itself.
   */
  public FragmentNewCardBinding(ConstraintLayout rootView, IconView ivBack, IconView ivInfo,
      TextView tvTitle, MaterialButton btnSave, CardInputWidget cardCv,
      CardInputWidget cardExpired, CardInputWidget cardNumber, ConstraintLayout container,
      ComposeView descriptionComposeView, ImageView ivCardLegalIcon, TextView tvCardLegal,
      ConstraintLayout viewCardNumber, ImageView viewCardNumberIconRightBlank,
      SwitchMaterial viewCardQuickBuy, @NonNull CardInputWidget expireDate, @NonNull CardInputWidget cardExpiryInput, @NonNull ImageView bankDefaultImg, @NonNull IconView bankImg, @NonNull LinearLayout saveCardContainer, @NonNull TextView panText, @NonNull ImageView saveCardInfo, @NonNull MaterialButton saveButton, @NonNull TextView titleText, @NonNull ImageView cardLogo, @NonNull LinearLayout hintContainer, @NonNull SwitchMaterial saveCardSwitch, @NonNull ComposeView composeView) {
    this.composeView = composeView;
    this.saveCardSwitch = saveCardSwitch;
    this.hintContainer = hintContainer;
    this.cardLogo = cardLogo;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.saveCardInfo = saveCardInfo;
    this.panText = panText;
    this.saveCardContainer = saveCardContainer;
    this.bankImg = bankImg;
    this.bankDefaultImg = bankDefaultImg;
    this.cardExpiryInput = cardExpiryInput;
    this.expireDate = expireDate;
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.tvTitle = tvTitle;
    this.btnSave = btnSave;
    this.cardCv = cardCv;
    this.cardExpired = cardExpired;
    this.cardNumber = cardNumber;
    this.container = container;
    this.descriptionComposeView = descriptionComposeView;
    this.ivCardLegalIcon = ivCardLegalIcon;
    this.tvCardLegal = tvCardLegal;
    this.viewCardNumber = viewCardNumber;
    this.viewCardNumberIconRightBlank = viewCardNumberIconRightBlank;
    this.viewCardQuickBuy = viewCardQuickBuy;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing parent still lets the inflater build layout
    // params for the root, and attaching later through addView means bind receives the layout's
    // own root rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.fragment_new_card, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.save_card_switch;
      SwitchMaterial saveCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveCardSwitch == null) {
        break missingId;
      }

      id = R.id.hint_container;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_card_info;
      ImageView saveCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveCardInfo == null) {
        break missingId;
      }

      id = R.id.pan_text;
      TextView panText = ViewBindings.findChildViewById(rootView, id);
      if (panText == null) {
        break missingId;
      }

      id = R.id.save_card_container;
      LinearLayout saveCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveCardContainer == null) {
        break missingId;
      }

      id = R.id.bank_img;
      IconView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.bank_default_img;
      ImageView bankDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (bankDefaultImg == null) {
        break missingId;
      }

      id = R.id.card_expiry_input;
      CardInputWidget cardExpiryInput = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryInput == null) {
        break missingId;
      }

      id = R.id.expire_date;
      CardInputWidget expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      // action_bar is checked for presence only: the FrameLayout is not passed to the constructor,
      // but its absence still fails the whole bind.
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The icon id feeds the ivInfo field.
      id = R.id.icon;
      IconView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view with id text_view is not a MaterialButton,
      // this assignment throws ClassCastException instead of breaking out.
      id = R.id.text_view;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Presence check only; buttonGroup is not stored.
      id = R.id.button_group;
      ConstraintLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.card_cv;
      CardInputWidget cardCv = ViewBindings.findChildViewById(rootView, id);
      if (cardCv == null) {
        break missingId;
      }

      id = R.id.card_expired;
      CardInputWidget cardExpired = ViewBindings.findChildViewById(rootView, id);
      if (cardExpired == null) {
        break missingId;
      }

      id = R.id.card_number;
      CardInputWidget cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.container_3;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The ComposeView with id toolbar becomes descriptionComposeView.
      id = R.id.toolbar;
      ComposeView descriptionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionComposeView == null) {
        break missingId;
      }

      // linear_layout, and later separator and view_card_quick_buy_title, are required but not
      // kept.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.iv_card_legal_icon;
      ImageView ivCardLegalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLegalIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_legal;
      TextView tvCardLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLegal == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.view_card_number;
      ConstraintLayout viewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCardNumber == null) {
        break missingId;
      }

      id = R.id.view_card_number_icon_right_blank;
      ImageView viewCardNumberIconRightBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewCardNumberIconRightBlank == null) {
        break missingId;
      }

      id = R.id.view_card_quick_buy;
      SwitchMaterial viewCardQuickBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewCardQuickBuy == null) {
        break missingId;
      }

      id = R.id.view_card_quick_buy_title;
      TextView viewCardQuickBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardQuickBuyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; the
      // arguments follow the constructor's parameter order, which differs from the lookup order
      // above.
      return new FragmentNewCardBinding((ConstraintLayout) rootView, ivBack, ivInfo, tvTitle,
          btnSave, cardCv, cardExpired, cardNumber, container, descriptionComposeView,
          ivCardLegalIcon, tvCardLegal, viewCardNumber, viewCardNumberIconRightBlank,
          viewCardQuickBuy, expireDate, cardExpiryInput, bankDefaultImg, bankImg, saveCardContainer, panText, saveCardInfo, saveButton, titleText, cardLogo, hintContainer, saveCardSwitch, composeView);
    }
    // Example: if save_card_switch is absent, id still equals R.id.save_card_switch,
    // getResourceName returns a name of the form package:id/save_card_switch, and the message
    // becomes Missing required view with ID: package:id/save_card_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
