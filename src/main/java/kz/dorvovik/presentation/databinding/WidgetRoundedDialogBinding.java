/*
 * Binds the widget_rounded_dialog layout, a MaterialCardView containing description and title text
 * views and a RecyclerView. inflate builds the tree, adds it to parent only on request, and calls
 * bind. bind verifies those three children in order and throws an exception naming the first
 * missing id. The binding keeps only the card root.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class WidgetRoundedDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public WidgetRoundedDialogBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRoundedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRoundedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the root is never added to parent twice.
    View root = inflater.inflate(R.layout.widget_rounded_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRoundedDialogBinding bind(@NonNull View rootView) {
    MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, R.id.description);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.description)));
    }

    // The recycler child must be a RecyclerView. The instance found here is not stored in the
    // binding.
    RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
    if (recycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.recycler)));
    }

    MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title)));
    }

    // A root that is not a MaterialCardView throws ClassCastException, after all three children
    // have passed their checks.
    return new WidgetRoundedDialogBinding((MaterialCardView) rootView);
  }
}
