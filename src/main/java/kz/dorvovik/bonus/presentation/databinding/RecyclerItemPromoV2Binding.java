/*
 * Binds the second promo item layout, a ConstraintLayout root with an icon and two text views.
 * bind first confirms a guideline is present, then finds the icon and both texts, throwing a
 * NullPointerException that names the first absent id. The guideline is not kept, so the finished
 * binding exposes only the root, the icon and the two texts.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;

public final class RecyclerItemPromoV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.icon_view_6.
   */
  @NonNull
  public final IconView iconView;

  /**
   * Bound from R.id.title_2; titleText below is a separate view found at R.id.title_text.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView titleText;

  public RecyclerItemPromoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull IconView iconView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPromoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPromoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_promo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPromoV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline check runs first, so a layout lacking it fails naming R.id.guideline even if
      // later views are also missing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_view_6;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_2;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all four lookups succeed.
      return new RecyclerItemPromoV2Binding((ConstraintLayout) rootView, iconView, title,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
