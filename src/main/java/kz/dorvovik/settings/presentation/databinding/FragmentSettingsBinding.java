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

/**
 * Holds the views of the settings screen, with a ScrollView root. The views of the included
 * shimmer layout are reached through the nested binding in shimmerStatus, not as separate fields.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView logoutCard;

  @NonNull
  public final LinearLayout sectionsContainer;

  /**
   * The included layout's views are reached only through this binding.
   */
  @NonNull
  public final ShimmerItemIdentificationStatusBinding shimmerStatus;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final SwitchMaterial biometricSwitch;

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

  /**
   * Parameter order differs from field order, and many parameters share a type. The call at the
   * end of bind passes arguments by position, so swapping two of the same type still compiles and
   * puts views in the wrong fields. Keep that call in step with this list.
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
      @NonNull MaterialTextView biometricText, @NonNull SwitchMaterial biometricSwitch,
      @NonNull MaterialCardView logoutCard, @NonNull MaterialTextView logoutTitle,
      @NonNull MaterialTextView logoutSubtitle, @NonNull IconView chevronIcon,
      @NonNull MaterialCardView deleteCard,
      @NonNull ShimmerItemIdentificationStatusBinding shimmerStatus,
      @NonNull MaterialTextView footerTitle, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoutCard = logoutCard;
    this.sectionsContainer = sectionsContainer;
    this.shimmerStatus = shimmerStatus;
    this.addressText = addressText;
    this.biometricSwitch = biometricSwitch;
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
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no effect until the
    // ScrollView is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the same inflated root goes to bind whether or not it is
    // attached. The parent supplies layout params either way.
    View root = inflater.inflate(2131558538, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = 2131361843;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = 2131361845;
      LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = 2131361846;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131361969;
      CardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = 2131361984;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361998;
      SwitchMaterial notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      // A view checked without a local is still required. bind fails on its absence exactly as it
      // does for the views it keeps.
      id = 2131361999;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362163;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = 2131362174;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = 2131362236;
      MaterialTextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = 2131362249;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362250;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362343;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362405;
      MaterialTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131362406;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131362430;
      SwitchMaterial pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = 2131362573;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362574;
      SwitchMaterial emailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSwitch == null) {
        break missingId;
      }

      id = 2131362589;
      MaterialTextView securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      id = 2131362638;
      TextView securityValue = ViewBindings.findChildViewById(rootView, id);
      if (securityValue == null) {
        break missingId;
      }

      id = 2131362637;
      MaterialTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = 2131362642;
      MaterialTextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = 2131362684;
      MaterialTextView biometricText = ViewBindings.findChildViewById(rootView, id);
      if (biometricText == null) {
        break missingId;
      }

      id = 2131362685;
      SwitchMaterial biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = 2131362686;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362712;
      MaterialCardView logoutCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutCard == null) {
        break missingId;
      }

      id = 2131362714;
      MaterialTextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = 2131362728;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362815;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362851;
      MaterialTextView logoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutSubtitle == null) {
        break missingId;
      }

      id = 2131362853;
      IconView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = 2131362854;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362856;
      MaterialCardView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = 2131362860;
      // Found as a plain View because the nested binding works out the included layout's own root
      // and children.
      View shimmerStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStatus == null) {
        break missingId;
      }
      // Runs only after the include itself was found. Nothing here catches, so anything the nested
      // bind throws leaves this method as it is, without the message below.
      ShimmerItemIdentificationStatusBinding binding_shimmerStatus = ShimmerItemIdentificationStatusBinding.bind(shimmerStatus);

      id = 2131362864;
      MaterialTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = 2131363016;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentSettingsBinding((ScrollView) rootView, sectionsContainer, headerText,
          profileCard, contentLayout, notificationsSwitch, versionText, languageValue, languageTitle,
          nameText, emailText, phoneText, addressText, pushSwitch, emailSwitch, securityTitle,
          securityValue, passwordText, pinText, biometricText, biometricSwitch, logoutCard,
          logoutTitle, logoutSubtitle, chevronIcon, deleteCard, binding_shimmerStatus, footerTitle,
          footerText);
    }
    // getResourceName gives the package:type/entry form for the id that failed, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
