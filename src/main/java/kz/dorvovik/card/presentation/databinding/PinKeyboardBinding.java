/*
 * Binds the twelve buttons of R.layout.pin_keyboard, whose root is a GridLayout, to final fields
 * so callers can attach listeners without looking views up by ID. inflate inflates the layout and
 * passes the root to bind, which finds every button in a fixed order and stops at the first absent
 * one. bind can also wrap a root inflated elsewhere, and the binding keeps no state beyond the
 * references set in its constructor.
 */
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

public final class PinKeyboardBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final MaterialButton pin1;

  @NonNull
  public final MaterialButton pin2;

  @NonNull
  public final MaterialButton pin3;

  @NonNull
  public final MaterialButton pin4;

  @NonNull
  public final MaterialButton pin5;

  @NonNull
  public final MaterialButton pin6;

  @NonNull
  public final MaterialButton pin7;

  @NonNull
  public final MaterialButton pin8;

  @NonNull
  public final MaterialButton pin9;

  @NonNull
  public final MaterialButton pin0;

  @NonNull
  public final MaterialButton keyButton11;

  @NonNull
  public final MaterialButton keyButton12;

  public PinKeyboardBinding(@NonNull GridLayout rootView, @NonNull MaterialButton pin1,
      @NonNull MaterialButton pin2, @NonNull MaterialButton pin3,
      @NonNull MaterialButton pin4, @NonNull MaterialButton pin5,
      @NonNull MaterialButton pin6, @NonNull MaterialButton pin7,
      @NonNull MaterialButton pin8, @NonNull MaterialButton pin9,
      @NonNull MaterialButton pin0, @NonNull MaterialButton keyButton11,
      @NonNull MaterialButton keyButton12) {
    this.rootView = rootView;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.pin0 = pin0;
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
    // Inflating without a parent leaves the root's layout_ attributes unresolved until the caller
    // adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred and done by hand below, so attachToParent true with a null
    // parent fails with a NullPointerException on addView.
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
    missingId: {
      id = R.id.key_button_1;
      // Lookups run from key_button_1 to key_button_12, so when several buttons are missing, the
      // one reported is the lowest-numbered.
      MaterialButton pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.key_button_2;
      MaterialButton pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.key_button_3;
      MaterialButton pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.key_button_4;
      MaterialButton pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.key_button_5;
      MaterialButton pin5 = ViewBindings.findChildViewById(rootView, id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.key_button_6;
      MaterialButton pin6 = ViewBindings.findChildViewById(rootView, id);
      if (pin6 == null) {
        break missingId;
      }

      id = R.id.key_button_7;
      MaterialButton pin7 = ViewBindings.findChildViewById(rootView, id);
      if (pin7 == null) {
        break missingId;
      }

      id = R.id.key_button_8;
      MaterialButton pin8 = ViewBindings.findChildViewById(rootView, id);
      if (pin8 == null) {
        break missingId;
      }

      id = R.id.key_button_9;
      MaterialButton pin9 = ViewBindings.findChildViewById(rootView, id);
      if (pin9 == null) {
        break missingId;
      }

      id = R.id.key_button_10;
      // pin0 is bound to key_button_10, the tenth lookup; the two keys after it keep the generic
      // field names keyButton11 and keyButton12.
      MaterialButton pin0 = ViewBindings.findChildViewById(rootView, id);
      if (pin0 == null) {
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

      // The cast to GridLayout happens only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new PinKeyboardBinding((GridLayout) rootView, pin1, pin2, pin3,
          pin4, pin5, pin6, pin7, pin8, pin9, pin0,
          keyButton11, keyButton12);
    }
    // id holds the failed lookup's ID; for example, with key_button_1 to key_button_4 present and
    // key_button_5 absent, the message names key_button_5 in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
