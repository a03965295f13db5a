/*
 * Binds the snackbar_view_titled layout by inflating it directly into a given container and using
 * that container as the binding's root. bind then checks, in order, for the text_view,
 * description, icon and title children with the expected types, and throws on the first one that
 * is missing. None of these children is stored, so the binding exposes only the root.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class SnackbarViewTitledBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SnackbarViewTitledBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarViewTitledBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent, so there is nothing to bind without one; a null parent
    // fails with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag attaches the views at once. bind then receives
    // the container, not the inflated child.
    inflater.inflate(R.layout.snackbar_view_titled, parent);
    return bind(parent);
  }

  @NonNull
  public static SnackbarViewTitledBinding bind(@NonNull View rootView) {
    // The checks run top to bottom, so if both text_view and title are absent, the exception names
    // only text_view.
    MaterialTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text_view)));
    }

    MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.description);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.description)));
    }

    // The icon child must be an IconView. A different view type at this id throws
    // ClassCastException at this assignment, before the null check runs.
    IconView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.icon)));
    }

    MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
    }

    return new SnackbarViewTitledBinding(rootView);
  }
}
