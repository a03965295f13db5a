/*
 * Gives typed access to the views of the fragment_onboarding layout: a MaterialButton, a
 * ScrollingPagerIndicator and a ViewPager2 under a ConstraintLayout root. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id in order and stops at the first one
 * it cannot find, throwing a NullPointerException that names that resource. The returned binding
 * keeps the views in final fields.
 */
package kz.dorvovik.onboarding.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater still applies the parent's layout parameters, but it
    // returns the inflated root rather than the parent. The optional addView attaches the root
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentOnboardingBinding.bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports the first missing view. For
    // example, a layout without view_pager passes two lookups and fails on the third with that
    // id's name.
    missingId: {
      id = R.id.text_view;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.pager;
      ScrollingPagerIndicator pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException instead.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnGetStarted, pager,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
