/*
 * Binds the widget_rounded_top_edittext layout, a ConstraintLayout holding a clear-button icon, an
 * error text, a TextInputLayout and a TextInputEditText. inflate turns the resource into views,
 * optionally attaches the root to parent, and calls bind. bind looks up these four children in
 * that order and throws on the first absent id. None of the children is kept; the binding holds
 * only the cast root.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class WidgetRoundedTopEdittextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WidgetRoundedTopEdittextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoundedTopEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the layout's root are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRoundedTopEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so when attachToParent is true the root is added only
    // once, by addView.
    View root = inflater.inflate(R.layout.widget_rounded_top_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRoundedTopEdittextBinding bind(@NonNull View rootView) {
    // The clear_button child must be an IconView; any other type at that id throws
    // ClassCastException at this assignment.
    IconView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);
    if (clearButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.clear_button)));
    }

    MaterialTextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
    if (errorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.error_text)));
    }

    // The child with id layout is looked up as a TextInputLayout and checked before the edit text
    // inside the layout.
    TextInputLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
    if (layout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.layout)));
    }

    // This is the last check. If only search_edittext is missing, every earlier lookup succeeds
    // and this id is the one reported.
    TextInputEditText searchEdittext = ViewBindings.findChildViewById(rootView, R.id.search_edittext);
    if (searchEdittext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.search_edittext)));
    }

    // The root is cast only after all four children are confirmed, so a wrong root type surfaces
    // last.
    return new WidgetRoundedTopEdittextBinding((ConstraintLayout) rootView);
  }
}
