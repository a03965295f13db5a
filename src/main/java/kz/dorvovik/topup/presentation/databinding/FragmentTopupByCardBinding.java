/*
 * Binds the fragment_topup_by_card layout: the inflate overloads build the view tree and pass its
 * root to bind, which looks up thirteen child ids in turn. Ten of those views go to the
 * constructor as fields. The other three must exist but are dropped. The first id that is not
 * found stops bind with a NullPointerException naming it, and getRoot returns the ConstraintLayout
 * root.
 */
package kz.dorvovik.topup.presentation.databinding;

import com.google.android.material.button.MaterialButton;

import android.widget.LinearLayout;

import kz.dorvovik.topup.presentation.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentTopupByCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText amountInput;

  /**
   * Filled from the view with id toolbar, not from an id named compose_view.
   */
  public final ComposeView composeView;

  public final Button continueButton;

  public final ConstraintLayout containerLayout;

  public final RecyclerView optionsList;

  /**
   * Filled from the view with id title_text_6.
   */
  public final TextView titleText;

  @NonNull
  public final TextInputEditText sumInput;

  @NonNull
  public final LinearLayout limitContainer;

  @NonNull
  public final MaterialButton replenish;

  @NonNull
  public final MaterialButton changeCard;

  /**
   * The parameter order here (titleText before composeView, then containerLayout, continueButton
   * and so on) must match the call in bind, where several arguments share a type and a swap would
   * still compile.
   */
  public FragmentTopupByCardBinding(ConstraintLayout rootView, TextView titleText,
      ComposeView composeView, ConstraintLayout containerLayout, Button continueButton,
      RecyclerView optionsList, TextInputEditText amountInput, @NonNull TextInputEditText sumInput, @NonNull LinearLayout limitContainer, @NonNull MaterialButton replenish, @NonNull MaterialButton changeCard) {
    this.changeCard = changeCard;
    this.replenish = replenish;
    this.limitContainer = limitContainer;
    this.sumInput = sumInput;
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.composeView = composeView;
    this.continueButton = continueButton;
    this.containerLayout = containerLayout;
    this.optionsList = optionsList;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopupByCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params, while keeping
    // the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_topup_by_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupByCardBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and lands on the throw, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.change_card;
      MaterialButton changeCard = ViewBindings.findChildViewById(rootView, id);
      if (changeCard == null) {
        break missingId;
      }

      id = R.id.replenish;
      MaterialButton replenish = ViewBindings.findChildViewById(rootView, id);
      if (replenish == null) {
        break missingId;
      }

      id = R.id.limit_container;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.sum_input;
      TextInputEditText sumInput = ViewBindings.findChildViewById(rootView, id);
      if (sumInput == null) {
        break missingId;
      }

      id = R.id.title_text_6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // list_title must exist but is not stored, nor are separator and title_tv below.
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.amount_input;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentTopupByCardBinding((ConstraintLayout) rootView, titleText, composeView,
          containerLayout, continueButton, optionsList, amountInput, sumInput, limitContainer, replenish, changeCard);
    }
    // getResourceName turns the failing id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
