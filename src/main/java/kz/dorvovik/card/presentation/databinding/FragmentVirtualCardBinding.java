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

/**
 * Holds typed references to the views of fragment_virtual_card. All of them are looked up once in
 * bind, and the fields are final, so a binding never points at views from a later inflation.
 */
public final class FragmentVirtualCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final AddToGooglepayButtonBinding googlePayButton;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final VirtualCardWidget virtualCardWidget;

  public FragmentVirtualCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull AddToGooglepayButtonBinding googlePayButton, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull ComposeView composeView,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull VirtualCardWidget virtualCardWidget) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.googlePayButton = googlePayButton;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.composeView = composeView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.virtualCardWidget = virtualCardWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view yet. The
    // addView below attaches only on request, so attachToParent true with a null parent throws a
    // NullPointerException.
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
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // The guideline is only checked for presence and is not kept in the binding. If it is
      // removed from the layout, bind still throws.
      id = R.id.guidelineV;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // The nested binding checks its own required children. A broken button layout therefore
      // fails inside this call, not at a check in this method.
      AddToGooglepayButtonBinding binding_googlePayButton = AddToGooglepayButtonBinding.bind(googlePayButton);

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // Like the guideline, the toolbar is required but not stored.
      id = R.id.mbsToolbar;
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
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.virtual_card_widget;
      VirtualCardWidget virtualCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardWidget == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type fails here
      // with a ClassCastException rather than the missing-view message.
      return new FragmentVirtualCardBinding((ConstraintLayout) rootView, cardOne, cardTwo,
          binding_googlePayButton, layoutOne, layoutTwo, composeView, textOne, textTwo,
          virtualCardWidget);
    }
    // id still holds the last ID tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
