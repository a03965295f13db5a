/*
 * Binds a card-shaped list item: a MaterialCardView root with a title text, a value text and an
 * icon. bind looks these up in the order title, value, icon, and throws a NullPointerException
 * naming the first one absent. The constructor just stores the four references, all taken from one
 * inflated card.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;

public final class RecyclerItemPersonalItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Bound from R.id.title_text_7.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Bound from R.id.value_text_2.
   */
  @NonNull
  public final MaterialTextView valueText;

  /**
   * Bound from R.id.icon_view_7.
   */
  @NonNull
  public final IconView iconView;

  public RecyclerItemPersonalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText,
      @NonNull IconView iconView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPersonalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_personal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPersonalItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, with the value text missing, the break leaves id at R.id.value_text_2, the icon
    // lookup is skipped, and the message names the value text's resource.
    missingId: {
      id = R.id.title_text_7;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text_2;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.icon_view_7;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The MaterialCardView cast comes last, after all three children are confirmed.
      return new RecyclerItemPersonalItemBinding((MaterialCardView) rootView, titleText,
          valueText, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
