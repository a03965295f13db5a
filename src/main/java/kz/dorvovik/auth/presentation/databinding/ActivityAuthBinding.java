/*
 * Wraps the inflated activity_auth layout, whose root must be a ConstraintLayout, and exposes only
 * that root. Both inflate overloads lead into bind, which casts the root and looks up no child
 * views.
 */
package kz.dorvovik.auth.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAuthBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and the
    // returned view is the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAuthBinding((ConstraintLayout) rootView);
  }
}
