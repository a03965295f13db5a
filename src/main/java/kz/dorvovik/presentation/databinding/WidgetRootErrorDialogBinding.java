/*
 * Binds the widget_root_error_dialog layout, whose root is a MaterialCardView. inflate creates the
 * view and optionally attaches it. bind then checks that the text_view, cancel_button and
 * title_first children exist as MaterialTextView, throwing on the first one missing. Only the cast
 * root is stored, so the binding gives direct access to the card alone.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class WidgetRootErrorDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public WidgetRootErrorDialogBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRootErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRootErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving attachment solely to the addView call below.
    View root = inflater.inflate(R.layout.widget_root_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRootErrorDialogBinding bind(@NonNull View rootView) {
    // The local named subtitle is looked up by the id text_view. Like the two lookups after it, it
    // only checks that the child exists and is not kept.
    MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.text_view);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text_view)));
    }

    // The child with id cancel_button must be a MaterialTextView; any other view type there throws
    // ClassCastException.
    MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.cancel_button)));
    }

    MaterialTextView titleFirst = ViewBindings.findChildViewById(rootView, R.id.title_first);
    if (titleFirst == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_first)));
    }

    // The root is cast after the checks, so a wrong root type surfaces only when all three
    // children are present.
    return new WidgetRootErrorDialogBinding((MaterialCardView) rootView);
  }
}
