/*
 * Binds fragment_pass, a LinearLayout root that must contain an app bar, a button, a password
 * field and a toolbar. bind checks them in that order and throws a NullPointerException naming the
 * first missing ID; otherwise it stores the last three with the root. inflate builds the tree and
 * hands its root straight to bind.
 */
package kz.dorvovik.auth.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kz.dorvovik.presentation.widget.RoundedTopEditText;

public final class FragmentPassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under ID button2.
   */
  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Holds the view found under ID edit_text_3.
   */
  @NonNull
  public final RoundedTopEditText rtedPassword;

  /**
   * Holds the view found under ID compose_view, which must be a MaterialToolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentPassBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton,
      @NonNull RoundedTopEditText rtedPassword, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.rtedPassword = rtedPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The app bar must exist for bind to succeed, but it is not stored in the binding.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.edit_text_3;
      RoundedTopEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // A view under compose_view that is not a MaterialToolbar fails here with ClassCastException
      // instead of the missing-ID exception.
      id = R.id.compose_view;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      return new FragmentPassBinding((LinearLayout) rootView, button2, editText, materialToolbar);
    }
    // If, say, edit_text_3 is absent, id was set to it before the break, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
