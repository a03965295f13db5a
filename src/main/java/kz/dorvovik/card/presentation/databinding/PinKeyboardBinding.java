package kz.dorvovik.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.card.presentation.R;

/**
 * Typed references to the twelve buttons of pin_keyboard, whose root must be a GridLayout. Fields
 * are numbered after their IDs, key_button_1 to key_button_12, and this class gives the buttons no
 * other meaning.
 */
public final class PinKeyboardBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final MaterialButton keyButton1;

  @NonNull
  public final MaterialButton keyButton2;

  @NonNull
  public final MaterialButton keyButton3;

  @NonNull
  public final MaterialButton keyButton4;

  @NonNull
  public final MaterialButton keyButton5;

  @NonNull
  public final MaterialButton keyButton6;

  @NonNull
  public final MaterialButton keyButton7;

  @NonNull
  public final MaterialButton keyButton8;

  @NonNull
  public final MaterialButton keyButton9;

  @NonNull
  public final MaterialButton keyButton10;

  @NonNull
  public final MaterialButton keyButton11;

  @NonNull
  public final MaterialButton keyButton12;

  /**
   * Arguments are stored as given, and the NonNull annotations are not checked here. Callers other
   * than bind must pass non-null views themselves.
   */
  public PinKeyboardBinding(@NonNull GridLayout rootView, @NonNull MaterialButton keyButton1,
      @NonNull MaterialButton keyButton2, @NonNull MaterialButton keyButton3,
      @NonNull MaterialButton keyButton4, @NonNull MaterialButton keyButton5,
      @NonNull MaterialButton keyButton6, @NonNull MaterialButton keyButton7,
      @NonNull MaterialButton keyButton8, @NonNull MaterialButton keyButton9,
      @NonNull MaterialButton keyButton10, @NonNull MaterialButton keyButton11,
      @NonNull MaterialButton keyButton12) {
    this.rootView = rootView;
    this.keyButton1 = keyButton1;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
    this.keyButton10 = keyButton10;
    this.keyButton11 = keyButton11;
    this.keyButton12 = keyButton12;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view yet. The
    // addView below attaches only on request, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pin_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Lookups run in ID order. When several buttons are missing, only the lowest-numbered one is
    // named in the exception.
    missingId: {
      id = R.id.key_button_1;
      MaterialButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = R.id.key_button_2;
      MaterialButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = R.id.key_button_3;
      MaterialButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = R.id.key_button_4;
      MaterialButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = R.id.key_button_5;
      MaterialButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = R.id.key_button_6;
      MaterialButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = R.id.key_button_7;
      MaterialButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = R.id.key_button_8;
      MaterialButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = R.id.key_button_9;
      MaterialButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }

      id = R.id.key_button_10;
      MaterialButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }

      id = R.id.key_button_11;
      MaterialButton keyButton11 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton11 == null) {
        break missingId;
      }

      id = R.id.key_button_12;
      MaterialButton keyButton12 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton12 == null) {
        break missingId;
      }

      // The GridLayout cast comes after all twelve lookups. A wrong root type gives a
      // ClassCastException, not the missing-view message.
      return new PinKeyboardBinding((GridLayout) rootView, keyButton1, keyButton2, keyButton3,
          keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10,
          keyButton11, keyButton12);
    }
    // id holds the ID whose lookup returned null. getResourceName expands it to the
    // package:type/entry form, so a missing seventh key reads as "…:id/key_button_7".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
