/*
 * Confirms that activity_container has four required views under a CoordinatorLayout root and
 * returns a binding that holds only that root. inflate builds the tree and passes its root to
 * bind, which checks the IDs in a fixed order and throws on the first one missing.
 */
package kz.dorvovik.auth.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public ActivityContainerBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID being
    // checked, so the code after the block can name it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast follows the app bar check, so a root of the wrong type raises ClassCastException
      // only once that first view has been found.
      CoordinatorLayout rootView0 = (CoordinatorLayout) rootView;

      id = R.id.content_container_id;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_id;
      FrameLayout fragmentSingle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingle == null) {
        break missingId;
      }

      id = R.id.compose_view;
      // The view under compose_view must be a MaterialToolbar; a view of another type fails at
      // this assignment with ClassCastException, not with the missing-ID message.
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      return new ActivityContainerBinding(rootView0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
