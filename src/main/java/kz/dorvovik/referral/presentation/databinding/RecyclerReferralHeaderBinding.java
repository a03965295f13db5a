/*
 * Wraps the inflated recycler_referral_header layout, a LinearLayout root with a button, a code
 * input, text labels, an icon, an error text and a progress bar, in typed final fields. Both
 * inflate overloads build the tree and hand it to bind, which resolves each child by id and calls
 * the constructor. Callers then read the fields or getRoot, and the class keeps no other state.
 */
package kz.dorvovik.referral.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class RecyclerReferralHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Only stores references. bind passes them by position, so reordering these parameters needs the
   * same change in the constructor call at the end of bind.
   */
  public RecyclerReferralHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText codeInput, @NonNull TextView firstLabel, @NonNull TextView inputTitle,
      @NonNull IconView icon, @NonNull TextView errorText, @NonNull ProgressBar progressBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.codeInput = codeInput;
    this.firstLabel = firstLabel;
    this.inputTitle = inputTitle;
    this.icon = icon;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerReferralHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerReferralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the layout params for that
    // parent, while the adding happens below. attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_referral_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerReferralHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The label and the later String are both named missingId without a clash, because Java keeps
    // labels and variables apart. A run that finds every view returns inside the block.
    missingId: {
      id = R.id.button_4;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The firstLabel field is filled from the view with id description.
      id = R.id.description;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.error_text_2;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new RecyclerReferralHeaderBinding((LinearLayout) rootView, button, codeInput, firstLabel,
          inputTitle, icon, errorText, progressBar, title);
    }
    // Example: if button_4 and code_input resolve but description does not, id still holds
    // R.id.description, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
