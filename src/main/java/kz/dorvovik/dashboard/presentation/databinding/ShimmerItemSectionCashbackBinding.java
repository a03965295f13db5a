/*
 * Binds shimmer_item_section_cashback and stores only its FrameLayout root. bind requires two
 * MaterialCardViews, account_card and then cashback_card, to exist before it builds the binding.
 * It throws naming the first id that is absent. These are the same two ids that
 * ItemSectionCashbackBinding checks first.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.dashboard.presentation.R;

public final class ShimmerItemSectionCashbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ShimmerItemSectionCashbackBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemSectionCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ShimmerItemSectionCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_section_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemSectionCashbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // If both cards are missing, the message names account_card because its lookup runs first.
    missingId: {
      id = R.id.account_card;
      MaterialCardView accountCard = ViewBindings.findChildViewById(rootView, id);
      if (accountCard == null) {
        break missingId;
      }

      id = R.id.cashback_card;
      MaterialCardView cashbackCard = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCard == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException only once both cards are found.
      return new ShimmerItemSectionCashbackBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
