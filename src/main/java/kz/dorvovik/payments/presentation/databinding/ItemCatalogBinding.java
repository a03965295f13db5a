/*
 * Binds the item_catalog list item, whose FrameLayout root holds a caption, an icon, a title and
 * an image container with an overlay. bind requires all five children but keeps only the caption,
 * the icon and the title, so the other two are only checked. The icon and title ids come from
 * another module's R class instead of this package's. A missing child ends bind with a
 * NullPointerException naming that id.
 */
package kz.dorvovik.payments.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.payments.presentation.R;
import kz.dorvovik.presentation.widget.IconView;

public final class ItemCatalogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialTextView captionText;

  /**
   * Found through the id named image from the other module's R class.
   */
  @androidx.annotation.NonNull
  public final IconView iconView;

  /**
   * Found through the id named title from the other module's R class, not through this package's
   * titleText id.
   */
  @androidx.annotation.NonNull
  public final MaterialTextView titleText;

  public ItemCatalogBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull MaterialTextView captionText,
      @androidx.annotation.NonNull IconView iconView,
      @androidx.annotation.NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public final View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCatalogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCatalogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCatalogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Looked up as an IconView under an id from another R class; if it is absent, id holds that
      // foreign id when the message is built.
      id = kz.galritro.verilive.sdk.R.id.image;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // imageContainer and imageOverlay must both be present, though neither is passed to the
      // constructor.
      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = kz.galritro.verilive.sdk.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The view found by the title lookup is stored in the titleText field.
      return new ItemCatalogBinding((FrameLayout) rootView, captionText, iconView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
