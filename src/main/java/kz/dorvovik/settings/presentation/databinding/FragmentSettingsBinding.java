/*
 * Binds the fragment_settings layout to typed fields for a ScrollView-rooted screen of cards,
 * switches, labels and icons, plus a nested binding for the included status shimmer. Both inflate
 * overloads build the tree from R.layout.fragment_settings and pass its root to bind. bind looks
 * up the required ids in one fixed sequence and keeps each hit in a local. Only after the last
 * lookup succeeds does it call the constructor, which copies each argument into its public final
 * field. The binding holds no further logic or mutable state of its own.
 */
package kz.dorvovik.settings.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.dorvovik.settings.presentation.R;

/**
 * Holds the views of the settings screen, with a ScrollView root. The views of the included
 * shimmer layout are reached through the nested binding in statusShimmerLayout, not as separate fields.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. It is typed as ScrollView because bind casts the
   * layout root to it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView logoutCard;

  @NonNull
  public final LinearLayout sectionsContainer;

  @NonNull
  public final ShimmerItemIdentificationStatusBinding statusShimmerLayout;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final SwitchMaterial biometricSwitcher;

  @NonNull
  public final MaterialTextView biometricText;

  @NonNull
  public final IconView chevronIcon;

  @NonNull
  public final MaterialCardView deleteCard;

  @NonNull
  public final SwitchMaterial emailSwitch;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView footerTitle;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView languageTitle;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final MaterialTextView logoutSubtitle;

  @NonNull
  public final MaterialTextView logoutTitle;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final SwitchMaterial notificationsSwitch;

  @NonNull
  public final MaterialTextView passwordText;

  @NonNull
  public final MaterialTextView phoneText;

  @NonNull
  public final MaterialTextView pinText;

  @NonNull
  public final CardView profileCard;

  @NonNull
  public final SwitchMaterial pushSwitch;

  @NonNull
  public final MaterialTextView securityTitle;

  @NonNull
  public final TextView securityValue;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final IconView statusImage;

  @NonNull
  public final MaterialTextView pinChangeText;

  @NonNull
  public final MaterialTextView languageText;

  @NonNull
  public final SwitchMaterial nightModeSwitch;

  @NonNull
  public final MaterialTextView offerText;

  @NonNull
  public final MaterialTextView exitText;

  @NonNull
  public final MaterialTextView accountText;

  @NonNull
  public final LinearLayout accountSegmentLayout;

  @NonNull
  public final MaterialTextView feedbackWhatsAppText;

  @NonNull
  public final MaterialTextView feedbackTelegramText;

  @NonNull
  public final MaterialCardView referralCard;

  @NonNull
  public final MaterialTextView referralText;

  @NonNull
  public final MaterialTextView promotionsTitle;

  @NonNull
  public final ConstraintLayout attachBalance;

  @NonNull
  public final SwitchMaterial mobileBalanceSwitch;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final MaterialTextView detailed;

  /**
   * The parameter order differs from the field order and groups many views of the same type.
   * bind's call by position must match it exactly: swapping two MaterialTextView arguments still
   * compiles but binds each field to the other's view.
   */
  public FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout sectionsContainer, @NonNull MaterialTextView headerText,
      @NonNull CardView profileCard, @NonNull ConstraintLayout contentLayout,
      @NonNull SwitchMaterial notificationsSwitch, @NonNull TextView versionText,
      @NonNull TextView languageValue, @NonNull MaterialTextView languageTitle,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView emailText,
      @NonNull MaterialTextView phoneText, @NonNull MaterialTextView addressText,
      @NonNull SwitchMaterial pushSwitch, @NonNull SwitchMaterial emailSwitch,
      @NonNull MaterialTextView securityTitle, @NonNull TextView securityValue,
      @NonNull MaterialTextView passwordText, @NonNull MaterialTextView pinText,
      @NonNull MaterialTextView biometricText, @NonNull SwitchMaterial biometricSwitcher,
      @NonNull MaterialCardView logoutCard, @NonNull MaterialTextView logoutTitle,
      @NonNull MaterialTextView logoutSubtitle, @NonNull IconView chevronIcon,
      @NonNull MaterialCardView deleteCard,
      @NonNull ShimmerItemIdentificationStatusBinding statusShimmerLayout,
      @NonNull MaterialTextView footerTitle, @NonNull MaterialTextView footerText,
      @NonNull ConstraintLayout statusLayout,
      @NonNull IconView statusImage,
      @NonNull MaterialTextView pinChangeText,
      @NonNull MaterialTextView languageText,
      @NonNull SwitchMaterial nightModeSwitch,
      @NonNull MaterialTextView offerText,
      @NonNull MaterialTextView exitText,
      @NonNull MaterialTextView accountText,
      @NonNull LinearLayout accountSegmentLayout,
      @NonNull MaterialTextView feedbackWhatsAppText,
      @NonNull MaterialTextView feedbackTelegramText,
      @NonNull MaterialCardView referralCard,
      @NonNull MaterialTextView referralText,
      @NonNull MaterialTextView promotionsTitle,
      @NonNull ConstraintLayout attachBalance,
      @NonNull SwitchMaterial mobileBalanceSwitch,
      @NonNull MaterialTextView description,
      @NonNull LinearLayout balanceLayout,
      @NonNull MaterialTextView detailed) {
    // These are plain assignments with no null checks. The @NonNull contract rests on bind having
    // rejected every missing view before calling here.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoutCard = logoutCard;
    this.sectionsContainer = sectionsContainer;
    this.statusShimmerLayout = statusShimmerLayout;
    this.addressText = addressText;
    this.biometricSwitcher = biometricSwitcher;
    this.biometricText = biometricText;
    this.chevronIcon = chevronIcon;
    this.deleteCard = deleteCard;
    this.emailSwitch = emailSwitch;
    this.emailText = emailText;
    this.footerText = footerText;
    this.footerTitle = footerTitle;
    this.headerText = headerText;
    this.languageTitle = languageTitle;
    this.languageValue = languageValue;
    this.logoutSubtitle = logoutSubtitle;
    this.logoutTitle = logoutTitle;
    this.nameText = nameText;
    this.notificationsSwitch = notificationsSwitch;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.pinText = pinText;
    this.profileCard = profileCard;
    this.pushSwitch = pushSwitch;
    this.securityTitle = securityTitle;
    this.securityValue = securityValue;
    this.versionText = versionText;
    this.statusLayout = statusLayout;
    this.statusImage = statusImage;
    this.pinChangeText = pinChangeText;
    this.languageText = languageText;
    this.nightModeSwitch = nightModeSwitch;
    this.offerText = offerText;
    this.exitText = exitText;
    this.accountText = accountText;
    this.accountSegmentLayout = accountSegmentLayout;
    this.feedbackWhatsAppText = feedbackWhatsAppText;
    this.feedbackTelegramText = feedbackTelegramText;
    this.referralCard = referralCard;
    this.referralText = referralText;
    this.promotionsTitle = promotionsTitle;
    this.attachBalance = attachBalance;
    this.mobileBalanceSwitch = mobileBalanceSwitch;
    this.description = description;
    this.balanceLayout = balanceLayout;
    this.detailed = detailed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView widened to View, as the ViewBinding interface requires.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, giving the parent only shapes the root's layout params.
    // Attaching happens through addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Every lookup writes id before searching, so on a break id names exactly the view that was
    // not found. A new lookup must follow this assign-then-check pattern; skipping the assignment
    // would make the message name the previous view instead. Found views are held only in locals
    // until the constructor call at the end of the block.
    missingId: {
      id = R.id.app_version_label;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.sections_container;
      LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      // headerText is read from id header_text_2.
      id = R.id.header_text_2;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // profileCard is a plain CardView, while logoutCard, deleteCard and referralCard are
      // MaterialCardView. The generic lookup returns whatever type the local declares, so a layout
      // view of a different class makes the typed assignment throw ClassCastException rather than
      // break to the missing-id message.
      id = R.id.profile_card;
      CardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      // contentLayout is read from id content_layout_2.
      id = R.id.content_layout_2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Switches are only located here. Their checked state stays as the layout sets it until a
      // caller changes it.
      id = R.id.notifications_switch;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.view_22;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Id description feeds versionText. The field named description is filled later from
      // attach_balance_description, so the two must not be swapped when editing.
      id = R.id.description;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // languageValue is a plain TextView, while languageTitle and languageText are
      // MaterialTextViews read from their own ids. All three are distinct views.
      id = R.id.language_value;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.language_title;
      MaterialTextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      // The profile texts for name, email, phone and address are resolved in this order, which
      // decides the reported id when several are missing.
      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.email_text;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.view_23;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.phone_text;
      MaterialTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.address_text;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.push_switch;
      SwitchMaterial pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.view_24;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.email_switch;
      SwitchMaterial emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = R.id.security_title;
      MaterialTextView securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      // securityValue is read from id text_view4.
      id = R.id.text_view4;
      TextView securityValue = ViewBindings.findChildViewById(rootView, id);
      if (securityValue == null) {
        break missingId;
      }

      id = R.id.password_text;
      MaterialTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.pin_text;
      MaterialTextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.biometric_text;
      MaterialTextView biometricText = ViewBindings.findChildViewById(rootView, id);
      if (biometricText == null) {
        break missingId;
      }

      id = R.id.biometric_switcher;
      SwitchMaterial biometricSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitcher == null) {
        break missingId;
      }

      id = R.id.view_2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The logout card and its title, subtitle and chevron icon are looked up separately, so each
      // must carry its own id in the layout.
      id = R.id.logout_card;
      MaterialCardView logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = R.id.logout_title;
      MaterialTextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = R.id.view_25;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.view_26;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.logout_subtitle;
      MaterialTextView logoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutSubtitle == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      IconView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.view_27;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.delete_card;
      MaterialCardView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      // The shimmer root is looked up like any other view, then wrapped in its own binding at
      // once. Any exception from that nested bind propagates out directly, not through the
      // missingId path. Because the nested bind runs before the footer and status lookups, a
      // broken include is reported ahead of any later missing view.
      id = R.id.status_shimmer_layout;
      View statusShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusShimmerLayout == null) {
        break missingId;
      }
      // The raw View is not kept. Only the nested binding reaches the constructor and the
      // statusShimmerLayout field.
      ShimmerItemIdentificationStatusBinding binding_statusShimmerLayout = ShimmerItemIdentificationStatusBinding.bind(statusShimmerLayout);

      // footerTitle and footerText are looked up only after the nested shimmer bind has returned.
      id = R.id.footer_title;
      MaterialTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      IconView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.pin_change_text;
      MaterialTextView pinChangeText = ViewBindings.findChildViewById(rootView, id);
      if (pinChangeText == null) {
        break missingId;
      }

      id = R.id.language_text;
      MaterialTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // nightModeSwitch, like the other switches, must be a SwitchMaterial in the layout for the
      // typed assignment to succeed.
      id = R.id.night_mode_switch;
      SwitchMaterial nightModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSwitch == null) {
        break missingId;
      }

      id = R.id.offer_text;
      MaterialTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.exit_text;
      MaterialTextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // accountText and accountSegmentLayout are found one after the other: the text as a
      // MaterialTextView and the segment container as a LinearLayout.
      id = R.id.account_text;
      MaterialTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.account_segment_layout;
      LinearLayout accountSegmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSegmentLayout == null) {
        break missingId;
      }

      // The two feedback texts use separate ids, feedback_whats_app_text and
      // feedback_telegram_text, and each must be present.
      id = R.id.feedback_whats_app_text;
      MaterialTextView feedbackWhatsAppText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWhatsAppText == null) {
        break missingId;
      }

      id = R.id.feedback_telegram_text;
      MaterialTextView feedbackTelegramText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTelegramText == null) {
        break missingId;
      }

      id = R.id.referral_card;
      MaterialCardView referralCard = ViewBindings.findChildViewById(rootView, id);
      if (referralCard == null) {
        break missingId;
      }

      // referralCard and referralText come right before promotionsTitle, so a layout lacking the
      // whole referral block reports referral_card first.
      id = R.id.referral_text;
      MaterialTextView referralText = ViewBindings.findChildViewById(rootView, id);
      if (referralText == null) {
        break missingId;
      }

      id = R.id.promotions_title;
      MaterialTextView promotionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionsTitle == null) {
        break missingId;
      }

      // attachBalance, mobileBalanceSwitch, description and balanceLayout are resolved one after
      // another. A layout missing several of them reports attach_balance first.
      id = R.id.attach_balance;
      ConstraintLayout attachBalance = ViewBindings.findChildViewById(rootView, id);
      if (attachBalance == null) {
        break missingId;
      }

      id = R.id.mobile_balance_switch;
      SwitchMaterial mobileBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobileBalanceSwitch == null) {
        break missingId;
      }

      // This id, not description, fills the description field.
      id = R.id.attach_balance_description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id resolved.
      id = R.id.detailed;
      MaterialTextView detailed = ViewBindings.findChildViewById(rootView, id);
      if (detailed == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order. The cast
      // assumes the layout root is a ScrollView and throws ClassCastException otherwise.
      return new FragmentSettingsBinding((ScrollView) rootView, sectionsContainer, headerText,
          profileCard, contentLayout, notificationsSwitch, versionText, languageValue, languageTitle,
          nameText, emailText, phoneText, addressText, pushSwitch, emailSwitch, securityTitle,
          securityValue, passwordText, pinText, biometricText, biometricSwitcher, logoutCard,
          logoutTitle, logoutSubtitle, chevronIcon, deleteCard, binding_statusShimmerLayout,
          footerTitle, footerText, statusLayout, statusImage, pinChangeText, languageText, nightModeSwitch,
          offerText, exitText, accountText, accountSegmentLayout, feedbackWhatsAppText,
          feedbackTelegramText, referralCard, referralText, promotionsTitle, attachBalance,
          mobileBalanceSwitch, description, balanceLayout, detailed);
    }
    // For example, if every lookup through delete_card succeeds but status_shimmer_layout is
    // absent, id holds R.id.status_shimmer_layout and the message ends with its full resource
    // name. An id with no resource entry makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
