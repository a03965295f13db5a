/*
 * Binds the fragment_profile_status layout: inflate builds the view tree and bind looks up its
 * required children by ID, throwing if any is absent. The binding exposes the root LinearLayout
 * plus the button, pager indicator, toolbar and ViewPager2 as final fields, so callers reach them
 * without repeated lookups.
 */
package kz.dorvovik.identification.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kz.dorvovik.identification.presentation.profile.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentProfileStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 vpStatus;

  public FragmentProfileStatusBinding(@NonNull LinearLayout root, @NonNull MaterialButton button,
      @NonNull ScrollingPagerIndicator indicator, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 vpStatus) {
    this.root = root;
    this.button = button;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.vpStatus = vpStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView, so the returned
    // root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_profile_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appBar, button, indicator, toolbar, vpStatus, and the first null
    // one breaks out with id left on it; for example, if the indicator is missing, id is
    // R.id.indicator and the message names that entry.
    missingId: {
      id = R.id.appBar;
      // The app bar must be present but is not kept in the binding.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is held in a local named tvTitle and stored in the toolbar field.
      MaterialToolbar tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpStatus;
      ViewPager2 vpStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and another root type fails here with
      // ClassCastException.
      return new FragmentProfileStatusBinding((LinearLayout) rootView, button, indicator, tvTitle,
          vpStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
