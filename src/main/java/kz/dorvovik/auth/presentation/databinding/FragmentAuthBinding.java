/*
 * Binds fragment_auth, a MotionLayout root that must contain nine views looked up by ID. bind
 * checks them in a fixed order, stops at the first missing one and names it in a
 * NullPointerException; when all are present it passes six of them plus the root to the
 * constructor. card, content and card2 are only checked for presence and are not stored.
 */
package kz.dorvovik.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

/**
 * rootView and motionLayout hold the same MotionLayout, so either field reaches the root.
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the view found under ID text_view, which must be a MaterialButton.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Holds the view found under ID edit_text_2.
   */
  @NonNull
  public final AppCompatEditText phoneEditText;

  /**
   * Holds the view found under ID text_view3.
   */
  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Holds the view found under ID title.
   */
  @NonNull
  public final MaterialTextView titleText;

  public FragmentAuthBinding(@NonNull MotionLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView2, @NonNull MaterialButton button,
      @NonNull AppCompatEditText phoneEditText, @NonNull TextView privacyPolicyTextView,
      @NonNull MotionLayout motionLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.button = button;
    this.phoneEditText = phoneEditText;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.motionLayout = motionLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout and view IDs in this class come from the imported R class, not from the R class in
    // the kz.dorvovik.auth.presentation package.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text_view;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.edit_text_2;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast before the title lookup, so a root that is not a MotionLayout fails with
      // ClassCastException even when title is the view that is absent.
      MotionLayout main = (MotionLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor: the text_view3 view becomes
      // privacyPolicyTextView and the title view becomes titleText.
      return new FragmentAuthBinding(main, imageView, textView2, button, editText,
          textView3, main, title);
    }
    // id still holds the ID whose lookup failed, for example card2 when the first five views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
