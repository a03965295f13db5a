/*
 * Binds the fragment_profile_status_item layout, whose root is a NestedScrollView holding a
 * LinearLayout and seven MaterialTextViews. bind looks up each child by ID in a fixed order and
 * stops at the first that is absent, so a binding built through bind has every field non-null.
 * Both inflate overloads create the view tree and delegate to bind, and the root is exposed
 * through the rootView field.
 */
package kz.dorvovik.identification.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.identification.presentation.profile.R;

public final class FragmentProfileStatusItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Container found under the scroll view by R.id.layout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final MaterialTextView tvDescription2;

  @NonNull
  public final MaterialTextView tvDescription3;

  @NonNull
  public final MaterialTextView tvDescription4;

  @NonNull
  public final MaterialTextView tvDescription5;

  @NonNull
  public final MaterialTextView tvDescription8;

  @NonNull
  public final MaterialTextView tvDescription9;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Takes views already resolved by bind; calling it directly skips the presence checks, so
   * callers must pass non-null views that match the layout.
   */
  public FragmentProfileStatusItemBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layout, @NonNull MaterialTextView tvDescription2,
      @NonNull MaterialTextView tvDescription3, @NonNull MaterialTextView tvDescription4,
      @NonNull MaterialTextView tvDescription5, @NonNull MaterialTextView tvDescription8,
      @NonNull MaterialTextView tvDescription9, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
    this.tvDescription5 = tvDescription5;
    this.tvDescription8 = tvDescription8;
    this.tvDescription9 = tvDescription9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root are not turned into layout params
   * and nothing is attached.
   */
  @NonNull
  public static FragmentProfileStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attaching left to addView, so a null parent
    // works when attachToParent is false, while true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups each break out on null with id still set to that view's ID; for example, a
    // layout lacking tvDescription5 passes the four lookups before it and leaves id as
    // R.id.tvDescription5.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      MaterialTextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      MaterialTextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvDescription4;
      MaterialTextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription4 == null) {
        break missingId;
      }

      id = R.id.tvDescription5;
      MaterialTextView tvDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription5 == null) {
        break missingId;
      }

      id = R.id.tvDescription8;
      MaterialTextView tvDescription8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription8 == null) {
        break missingId;
      }

      id = R.id.tvDescription9;
      MaterialTextView tvDescription9 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription9 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the cast requires the layout root to be
      // a NestedScrollView.
      return new FragmentProfileStatusItemBinding((NestedScrollView) rootView, layout,
          tvDescription2, tvDescription3, tvDescription4, tvDescription5, tvDescription8,
          tvDescription9, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
