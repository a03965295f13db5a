/*
 * Typed holder for the views of the fragment_set_limit layout: the open, save and close buttons,
 * the hint text, status view, sum field and compose view, plus the ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind looks up eight children in a fixed order and builds
 * the binding only if all are present. The first absent id ends the search and is reported in a
 * NullPointerException.
 */
package kz.dorvovik.limits.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.limits.presentation.widget.LimitStatusView;
import kz.dorvovik.presentation.widget.SumEditText;

public final class FragmentSetLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final LimitStatusView statusView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final SumEditText sum;

  @NonNull
  public final ComposeView composeView;

  public FragmentSetLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton openButton,
      @NonNull MaterialTextView hint, @NonNull LimitStatusView statusView,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton closeButton,
      @NonNull SumEditText sum, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.hint = hint;
    this.statusView = statusView;
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.sum = sum;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attachment
    // happens by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_set_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetLimitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, and on a null result the break leaves the block with
    // that id. So if both hint and save_button were missing, the message would name hint, which is
    // checked first.
    missingId: {
      id = R.id.open_button;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.status_view;
      LimitStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id is stored as the sum field. findChildViewById is generic and its result is
      // cast to the variable's type on assignment, so a title view that is not a SumEditText
      // throws ClassCastException here rather than the missing-view error.
      SumEditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout passes every presence check and then fails with ClassCastException.
      return new FragmentSetLimitBinding((ConstraintLayout) rootView, openButton, hint,
          statusView, saveButton, closeButton, sum, composeView);
    }
    // getResourceName returns the full package:id/entry name, so a missing save button produces a
    // message ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
