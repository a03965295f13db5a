/*
 * Binds a placeholder section whose FrameLayout root must contain two MaterialCardViews, at
 * R.id.account_card and R.id.cashback_card. bind checks both, in that order, and throws a
 * NullPointerException naming the first one absent, but the binding keeps only the root.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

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
    int id;
    missingId: {
      id = R.id.account_card;
      // The local name cardOne does not follow the id; this is the view at R.id.account_card.
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cashback_card;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both card checks pass.
      return new ShimmerItemSectionCashbackBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds either R.id.account_card or R.id.cashback_card, whichever lookup broke out of the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
