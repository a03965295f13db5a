/*
 * Binds the snackbar_layout_titled layout to its root SimplySnackbarViewTitled. It follows the
 * same inflate-then-bind flow as the untitled snackbar layout binding, and holds only the root.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.presentation.widget.SimplySnackbarViewTitled;

public final class SnackbarLayoutTitledBinding implements ViewBinding {
  @NonNull
  public final SimplySnackbarViewTitled rootView;

  public SnackbarLayoutTitledBinding(@NonNull SimplySnackbarViewTitled rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutTitledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so when attachToParent is true the only attach is the
    // addView call below.
    View root = inflater.inflate(R.layout.snackbar_layout_titled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutTitledBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SnackbarLayoutTitledBinding((SimplySnackbarViewTitled) rootView);
  }
}
