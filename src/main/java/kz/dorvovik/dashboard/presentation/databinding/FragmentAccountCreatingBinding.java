/*
 * Gives typed access to the six child views of the fragment_account_creating layout under a
 * ConstraintLayout root. Both inflate overloads build the tree without attaching it, attach it on
 * request, and delegate to bind. bind searches for each child in a fixed order and returns a
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentAccountCreatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  public FragmentAccountCreatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LottieAnimationView animationView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.messageText = messageText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used only for layout
    // parameters. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_account_creating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreatingBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id takes the ID being searched for, so a break leaves it on the first
    // absent view. Each lookup covers descendants of rootView but not rootView itself.
    missingId: {
      id = R.id.action_button_2;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title_text_8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text_2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // statusText is read from R.id.toolbar_title, and titleText and messageText come from
      // numbered IDs. Field names and ID names differ, so match them by these lines when editing
      // the layout.
      id = R.id.toolbar_title;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout is reported as
      // ClassCastException only after all six views were found.
      return new FragmentAccountCreatingBinding((ConstraintLayout) rootView, actionButton,
          animationView, progressIndicator, titleText, messageText, statusText);
    }
    // getResourceName gives the ID's full package:type/name string. For example, a missing
    // progress indicator yields a message ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
