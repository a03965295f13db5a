/*
 * Binds item_section_new_year_promo, whose root is a MaterialCardView. bind casts the root first,
 * then requires four child views to be present: icon_image, promo_title, date_text and
 * close_image. It throws with the name of the first one missing. Only the root itself is stored;
 * the four lookups act as presence checks.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.dashboard.presentation.R;

/**
 * rootView and container are the same MaterialCardView, which is the root of
 * item_section_new_year_promo.
 */
public final class ItemSectionNewYearPromoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  public ItemSectionNewYearPromoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionNewYearPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemSectionNewYearPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; parent, if given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_section_new_year_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionNewYearPromoBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException even when all four children exist.
    MaterialCardView container = (MaterialCardView) rootView;
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null; if icon_image and close_image are both missing, the message
    // names icon_image.
    missingId: {
      id = R.id.icon_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_title;
      // promo_title and date_text are fetched as plain TextView, so any TextView subclass under
      // those ids passes the check.
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView promoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubtitle == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      // The same object is passed twice, so container == rootView.
      return new ItemSectionNewYearPromoBinding(container, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
