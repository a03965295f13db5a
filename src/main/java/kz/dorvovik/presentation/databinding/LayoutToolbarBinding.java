/*
 * Binds the layout_toolbar layout to typed fields. Both inflate overloads build the view tree from
 * the resource and pass its root to bind. bind casts that root to AppBarLayout, finds the
 * MaterialToolbar child, and the constructor stores both views in public final fields. The
 * inflater is always told not to attach, so that when attachToParent is true the root is added to
 * parent exactly once, by addView.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  public LayoutToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The layout's root must be an AppBarLayout, or this cast throws ClassCastException before the
    // child lookup runs.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    // Searches the root's children for the id compose_view and takes that view as the
    // MaterialToolbar. If no such child exists, the exception names the id in package:type/entry
    // form.
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.compose_view);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.compose_view)));
    }

    return new LayoutToolbarBinding(appBarLayout, toolbar);
  }
}
