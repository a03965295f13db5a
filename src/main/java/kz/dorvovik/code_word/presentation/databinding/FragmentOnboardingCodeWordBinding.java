/*
 * Binds the fragment_onboarding_code_word layout and exposes its root and its two buttons as typed
 * fields. inflate creates the layout and passes the root to bind, which finds every required child
 * and throws if one is missing; only then does it build the object. getRoot returns the
 * ConstraintLayout root.
 */
package kz.dorvovik.code_word.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.galritro.verilive.sdk.R;

public final class FragmentOnboardingCodeWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLink;

  @NonNull
  public final MaterialButton buttonNotNow;

  public FragmentOnboardingCodeWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLink, @NonNull MaterialButton buttonNotNow) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.buttonNotNow = buttonNotNow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCodeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCodeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching, when asked for, is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_onboarding_code_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCodeWordBinding bind(@NonNull View rootView) {
    int id;
    // Five ids are required, checked in this order; a missing one breaks out with id still holding
    // it, so the exception names the first absent view.
    missingId: {
      id = R.id.button_link;
      MaterialButton buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.button_not_now;
      MaterialButton buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      // The icon, tv_description and title views must exist but are not kept; only the two buttons
      // reach the constructor.
      id = R.id.icon_view_2;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentOnboardingCodeWordBinding((ConstraintLayout) rootView, buttonLink,
          buttonNotNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
