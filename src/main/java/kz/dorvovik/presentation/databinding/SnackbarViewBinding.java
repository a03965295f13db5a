/*
 * Binds the snackbar_view layout into an existing container rather than creating a standalone
 * root. inflate places the layout's views directly inside parent and then binds parent itself, so
 * the binding's root is the container. bind only verifies that the text_view and message children
 * exist, then keeps the root.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class SnackbarViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SnackbarViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it; a null parent fails with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so no separate addView is
    // needed. parent, not the inflated view, is what bind receives.
    inflater.inflate(R.layout.snackbar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SnackbarViewBinding bind(@NonNull View rootView) {
    // Each lookup acts as a presence check: if a child is missing, bind throws with the resource
    // name of its id. The found views are not stored in the binding.
    MaterialTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text_view)));
    }

    MaterialTextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.message)));
    }

    return new SnackbarViewBinding(rootView);
  }
}
