/*
 * Holds typed references to the views of the item_current_balance layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up seven child views in a fixed order. It stops at the first one that is not found
 * and throws with that view's resource name; only when all seven exist does it build the binding.
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.dashboard.presentation.R;

/**
 * Some field names differ from the ids they come from; for example, infoLayout is looked up under
 * info_layout_2 and titleText under title_text_4.
 */
public final class ItemCurrentBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView currencyText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  public ItemCurrentBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout balanceLayout,
      @NonNull LinearLayout infoLayout, @NonNull MaterialTextView amountText,
      @NonNull MaterialTextView currencyText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.balanceLayout = balanceLayout;
    this.infoLayout = infoLayout;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, which is the root inflated from
   * item_current_balance.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a given parent is still used
    // to build the root's layout params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_current_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout runs only after all seven lookups succeed, so a root of another
   * type throws ClassCastException at that point rather than a missing-view error.
   */
  @NonNull
  public static ItemCurrentBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any break skips the return and lands on the throw, with id still holding the failed lookup's
    // id; for example, if currency_text is absent, id equals R.id.currency_text and the message
    // names that resource.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.info_layout_2;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.amount_text_2;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.currency_text;
      MaterialTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.subtitle_text_3;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text_4;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCurrentBalanceBinding((ConstraintLayout) rootView, actionLayout,
          balanceLayout, infoLayout, amountText, currencyText, subtitleText, titleText);
    }
    // The local String can share the label's name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
