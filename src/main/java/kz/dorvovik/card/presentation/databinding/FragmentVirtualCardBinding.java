/*
 * Wraps the views of R.layout.fragment_virtual_card in typed final fields so callers reach them
 * without looking each one up by ID. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds every required child by ID and builds the object through the
 * constructor; it can also be called alone on a root inflated elsewhere. After construction the
 * object holds only these references, and getRoot returns the ConstraintLayout it was given.
 */
package kz.dorvovik.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.card.presentation.R;
import kz.dorvovik.card.presentation.widget.VirtualCardWidget;
import kz.dorvovik.google_pay.databinding.AddToGooglepayButtonBinding;

public final class FragmentVirtualCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvMenuItem;

  @NonNull
  public final MaterialCardView cvGPayAdded;

  @NonNull
  public final AddToGooglepayButtonBinding inclAddGoogle;

  @NonNull
  public final LinearLayout llMenuItem;

  @NonNull
  public final LinearLayout llGooglePay;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialTextView tvDeleteGPay;

  @NonNull
  public final MaterialTextView tvGoogleAdded;

  @NonNull
  public final VirtualCardWidget virtualCardWidget;

  public FragmentVirtualCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvMenuItem, @NonNull MaterialCardView cvGPayAdded,
      @NonNull AddToGooglepayButtonBinding inclAddGoogle, @NonNull LinearLayout llMenuItem,
      @NonNull LinearLayout llGooglePay, @NonNull ComposeView composeView,
      @NonNull MaterialTextView tvDeleteGPay, @NonNull MaterialTextView tvGoogleAdded,
      @NonNull VirtualCardWidget virtualCardWidget) {
    this.rootView = rootView;
    this.cvMenuItem = cvMenuItem;
    this.cvGPayAdded = cvGPayAdded;
    this.inclAddGoogle = inclAddGoogle;
    this.llMenuItem = llMenuItem;
    this.llGooglePay = llGooglePay;
    this.composeView = composeView;
    this.tvDeleteGPay = tvDeleteGPay;
    this.tvGoogleAdded = tvGoogleAdded;
    this.virtualCardWidget = virtualCardWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the caller supplies layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // deferred and done by hand below; attachToParent true with a null parent fails with a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.card_one;
      // Field names do not follow the IDs: cvMenuItem comes from card_one and cvGPayAdded from
      // card_two, and below llMenuItem pairs with layout_one and tvDeleteGPay with text_one.
      MaterialCardView cvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuItem == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cvGPayAdded = ViewBindings.findChildViewById(rootView, id);
      if (cvGPayAdded == null) {
        break missingId;
      }

      id = R.id.guidelineV;
      // The guideline is only null-checked and not stored, so removing it from the layout makes
      // bind throw even though the binding has no field for it.
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      View inclAddGoogle = ViewBindings.findChildViewById(rootView, id);
      if (inclAddGoogle == null) {
        break missingId;
      }
      // The view found under google_pay_button is passed to the included layout's own binding
      // class, and inclAddGoogle stores that wrapper, not the raw view.
      AddToGooglepayButtonBinding binding_googlePayButton = AddToGooglepayButtonBinding.bind(inclAddGoogle);

      id = R.id.layout_one;
      LinearLayout llMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (llMenuItem == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout llGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (llGooglePay == null) {
        break missingId;
      }

      id = R.id.mbsToolbar;
      // Like the guideline, this FrameLayout must be present but is kept only as a local.
      FrameLayout mbsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mbsToolbar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.text_one;
      MaterialTextView tvDeleteGPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGPay == null) {
        break missingId;
      }

      id = R.id.text_two;
      MaterialTextView tvGoogleAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAdded == null) {
        break missingId;
      }

      id = R.id.virtual_card_widget;
      VirtualCardWidget virtualCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardWidget == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-ID message.
      return new FragmentVirtualCardBinding((ConstraintLayout) rootView, cvMenuItem, cvGPayAdded,
          binding_googlePayButton, llMenuItem, llGooglePay, composeView, tvDeleteGPay, tvGoogleAdded,
          virtualCardWidget);
    }
    // id still holds the ID whose lookup failed; for example, if card_one is found but card_two is
    // not, the message ends with the resource name in package:id/card_two form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
