/*
 * Binds the snackbar_layout layout, whose root is a SimplySnackbarView; the binding holds only
 * that root. The inflate overloads build the view from the resource, add it to parent only on
 * request, and pass it to bind. bind rejects null and casts the root.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.presentation.widget.SimplySnackbarView;

public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  public final SimplySnackbarView rootView;

  public SnackbarLayoutBinding(@NonNull SimplySnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout's root are not applied to the
    // new view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check. A layout whose root is not a SimplySnackbarView throws
    // ClassCastException.
    return new SnackbarLayoutBinding((SimplySnackbarView) rootView);
  }
}
