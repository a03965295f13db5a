/*
 * Binds the widget_selection layout, a MaterialCardView with an end icon and a text view. inflate
 * builds the tree, adds it to parent when asked, and passes it to bind. bind checks for end_icon
 * and text_view_2 before casting the root, and stores only the root.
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

import kz.dorvovik.presentation.widget.IconView;

public final class WidgetSelectionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public WidgetSelectionBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching sizes the root's layout params for parent; the addView
    // below does the actual attach.
    View root = inflater.inflate(R.layout.widget_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectionBinding bind(@NonNull View rootView) {
    // The end_icon child must be an IconView. If it is missing, the exception text gives the id's
    // full resource name.
    IconView endIcon = ViewBindings.findChildViewById(rootView, R.id.end_icon);
    if (endIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.end_icon)));
    }

    // The text child is found by the id text_view_2 and must be a MaterialTextView.
    MaterialTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view_2);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.text_view_2)));
    }

    // The root is cast to MaterialCardView only after both children are found.
    return new WidgetSelectionBinding((MaterialCardView) rootView);
  }
}
