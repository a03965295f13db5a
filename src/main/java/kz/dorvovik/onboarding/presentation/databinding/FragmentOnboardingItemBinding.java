/*
 * Gives typed access to the views of the fragment_onboarding_item layout, taking its layout and id
 * constants from kz.galritro.verilive.sdk.R rather than this package's own R. inflate builds the
 * tree and hands its root to bind. bind requires an ImageView and two MaterialTextViews and stores
 * them, together with the root ConstraintLayout, in final fields.
 */
package kz.dorvovik.onboarding.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class FragmentOnboardingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  public FragmentOnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attach is false, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentOnboardingItemBinding.bind(root);
  }

  @NonNull
  public static FragmentOnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing child. id keeps that child's id so
    // that getResourceName can put its name in the exception message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout's root is
      // of another type.
      return new FragmentOnboardingItemBinding((ConstraintLayout) rootView, image, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
