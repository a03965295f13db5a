/*
 * Binds the keypad layout and is reached either through its own inflate methods or from a parent
 * binding that passes in an already inflated keypad view. bind fetches the buttons in the order
 * keyButton1, 10, 11, 12, then 2 through 9, stops at the first one absent and reports its resource
 * name in a NullPointerException. Found buttons are then handed to the constructor, whose
 * parameter order maps them onto the pin-named fields.
 */
package kz.dorvovik.pin.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.pin.presentation.R;

/**
 * Binding for merge_pin_keyboard: a GridLayout root with twelve required MaterialButton keys,
 * ids keyButton1 to keyButton12.
 */
public final class MergePinKeyboardBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final MaterialButton pin1;

  @NonNull
  public final MaterialButton pinBackspace;

  @NonNull
  public final MaterialButton pin0;

  @NonNull
  public final MaterialButton keyButton12;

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

  /**
   * Mapping follows argument position: pin1 is keyButton1, pinBackspace is keyButton10, pin0 is
   * keyButton11, keyButton12 keeps its id, and pin2 to pin9 are keyButton2 to keyButton9.
   * Reordering parameters here or in the call at the end of bind moves buttons between fields
   * without any compile error, since all of them have the same type.
   */
  public MergePinKeyboardBinding(@NonNull GridLayout rootView, @NonNull MaterialButton pin1,
      @NonNull MaterialButton pinBackspace, @NonNull MaterialButton pin0,
      @NonNull MaterialButton keyButton12, @NonNull MaterialButton pin2,
      @NonNull MaterialButton pin3, @NonNull MaterialButton pin4,
      @NonNull MaterialButton pin5, @NonNull MaterialButton pin6,
      @NonNull MaterialButton pin7, @NonNull MaterialButton pin8,
      @NonNull MaterialButton pin9) {
    this.rootView = rootView;
    this.pin1 = pin1;
    this.pinBackspace = pinBackspace;
    this.pin0 = pin0;
    this.keyButton12 = keyButton12;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergePinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the GridLayout itself, which bind then casts;
    // attachToParent set to true with a null parent makes the addView call below fail.
    View root = inflater.inflate(R.layout.merge_pin_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePinKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on break, it still holds the id that was not found.
    // With keyButton10 and keyButton3 both missing, the keyButton10 check comes first, so the
    // message names keyButton10 and keyButton3 is never looked up.
    missingId: {
      id = R.id.keyButton1;
      MaterialButton keyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton1 == null) {
        break missingId;
      }

      id = R.id.keyButton10;
      MaterialButton keyButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton10 == null) {
        break missingId;
      }

      id = R.id.keyButton11;
      MaterialButton keyButton11 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton11 == null) {
        break missingId;
      }

      id = R.id.keyButton12;
      MaterialButton keyButton12 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton12 == null) {
        break missingId;
      }

      id = R.id.keyButton2;
      MaterialButton keyButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton2 == null) {
        break missingId;
      }

      id = R.id.keyButton3;
      MaterialButton keyButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton3 == null) {
        break missingId;
      }

      id = R.id.keyButton4;
      MaterialButton keyButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton4 == null) {
        break missingId;
      }

      id = R.id.keyButton5;
      MaterialButton keyButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton5 == null) {
        break missingId;
      }

      id = R.id.keyButton6;
      MaterialButton keyButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton6 == null) {
        break missingId;
      }

      id = R.id.keyButton7;
      MaterialButton keyButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton7 == null) {
        break missingId;
      }

      id = R.id.keyButton8;
      MaterialButton keyButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton8 == null) {
        break missingId;
      }

      id = R.id.keyButton9;
      MaterialButton keyButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keyButton9 == null) {
        break missingId;
      }

      // The GridLayout cast throws ClassCastException if the layout's root is another view type;
      // the arguments follow the constructor's parameter order, not the field names.
      return new MergePinKeyboardBinding((GridLayout) rootView, keyButton1, keyButton10, keyButton11,
          keyButton12, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7,
          keyButton8, keyButton9);
    }
    // Only reached through a break; getResourceName turns the integer id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
