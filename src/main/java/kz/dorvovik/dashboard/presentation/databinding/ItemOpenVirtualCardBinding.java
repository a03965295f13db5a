/*
 * Binds the item_open_virtual_card layout, a FrameLayout root holding one MaterialButton and two
 * MaterialTextViews. Both inflate overloads create the root and hand it to bind. bind resolves the
 * three children in order and throws on the first one missing, so a returned binding always
 * carries all three views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.dashboard.presentation.R;

public final class ItemOpenVirtualCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up under R.id.text_view rather than under an id matching the field name.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView subTextVirtualCard;

  @NonNull
  public final MaterialTextView textVirtualCard;

  public ItemOpenVirtualCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialTextView subTextVirtualCard,
      @NonNull MaterialTextView textVirtualCard) {
    this.rootView = rootView;
    this.button = button;
    this.subTextVirtualCard = subTextVirtualCard;
    this.textVirtualCard = textVirtualCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemOpenVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches the root; addView below attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.item_open_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVirtualCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // On success the block returns; any break falls through to the throw with id set to the failed
    // lookup, so a missing sub_text_virtual_card yields a message naming that id.
    missingId: {
      id = R.id.text_view;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sub_text_virtual_card;
      MaterialTextView subTextVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (subTextVirtualCard == null) {
        break missingId;
      }

      id = R.id.text_virtual_card;
      MaterialTextView textVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualCard == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a root of another type that has all three
      // children throws ClassCastException here.
      return new ItemOpenVirtualCardBinding((FrameLayout) rootView, button, subTextVirtualCard,
          textVirtualCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
