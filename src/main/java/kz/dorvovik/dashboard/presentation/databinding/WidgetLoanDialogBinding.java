/*
 * Binds widget_loan_dialog, a MaterialCardView root with four TextViews. bind resolves rate_text,
 * cancel_button, title_first and value_text_3 in that order. It stops at the first missing id with
 * a NullPointerException carrying that id's resource name; on success, the constructor stores all
 * four views. Both inflate overloads load the layout and route through bind.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.dashboard.presentation.R;

public final class WidgetLoanDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView rateText;

  /**
   * Typed as TextView, so the view under cancel_button only has to be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Resolved from R.id.title_first rather than from an id named after the field.
   */
  @NonNull
  public final TextView linkButton;

  /**
   * Resolved from R.id.value_text_3.
   */
  @NonNull
  public final TextView valueText;

  public WidgetLoanDialogBinding(@NonNull MaterialCardView rootView, @NonNull TextView rateText,
      @NonNull TextView cancelButton, @NonNull TextView linkButton, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.rateText = rateText;
    this.cancelButton = cancelButton;
    this.linkButton = linkButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static WidgetLoanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoanDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Example: if only value_text_3 is absent, the first three lookups pass, the fourth breaks
    // with id equal to R.id.value_text_3, and the thrown message names that resource.
    missingId: {
      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title_first;
      TextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.value_text_3;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all four TextViews are found, so a wrong root
      // type throws ClassCastException here.
      return new WidgetLoanDialogBinding((MaterialCardView) rootView, rateText, cancelButton,
          linkButton, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
