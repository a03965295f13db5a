package kz.dorvovik.limits.presentation.databinding;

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

/**
 * Binding for the set-limit screen. bind returns one only when all eight looked-up views exist,
 * including the card that is not kept.
 */
public final class FragmentSetLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final LimitStatusView statusView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final SumEditText sumEditText;

  @NonNull
  public final ComposeView composeView;

  public FragmentSetLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button,
      @NonNull MaterialTextView textView, @NonNull LimitStatusView statusView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull SumEditText sumEditText, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.statusView = statusView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.sumEditText = sumEditText;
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
    // The parent only supplies layout params. Attach is false so the layout root comes back for
    // bind to cast, and a null parent with attachToParent true throws here.
    View root = inflater.inflate(2131558536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetLimitBinding bind(@NonNull View rootView) {
    int id;
    // Checks run one after another, and the first absent view stops the chain. Reordering them
    // changes which ID gets reported when several are missing.
    missingId: {
      id = 2131362081;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362313;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362423;
      LimitStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = 2131362424;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362593;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362749;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362881;
      SumEditText sumEditText = ViewBindings.findChildViewById(rootView, id);
      if (sumEditText == null) {
        break missingId;
      }

      id = 2131362965;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a missing view is reported before
      // a wrong root type would be.
      return new FragmentSetLimitBinding((ConstraintLayout) rootView, button, textView,
          statusView, primaryButton, secondaryButton, sumEditText, composeView);
    }
    // getResourceName turns the int id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
