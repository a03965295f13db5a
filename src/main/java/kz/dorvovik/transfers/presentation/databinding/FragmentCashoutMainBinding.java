/*
 * Binds the main cash-out screen, a ConstraintLayout root, to thirteen public child fields: amount
 * inputs, recipient, card number and comment fields, a balance view, hint and info texts, buttons
 * and a ComposeView. Both inflate overloads inflate the layout and call bind. bind looks up each
 * child by id in a fixed order and throws NullPointerException naming the first one it cannot
 * find. The first seven lookups are nested ifs that fall through to one final throw, and the last
 * six each check and throw on their own. Field names and id names differ, so bind records which id
 * feeds which field.
 */
package kz.dorvovik.transfers.presentation.databinding;

import kz.dorvovik.transfers.presentation.R;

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
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.RoundedTopEditText;
import kz.dorvovik.presentation.widget.SumEditText;
import kz.dorvovik.topup.presentation.widget.TransfersVector;

public final class FragmentCashoutMainBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final SumEditText amountInput;

   @NonNull
   public final TransfersVector transfersVector;

   @NonNull
   public final RoundedTopEditText recipientInput;

   @NonNull
   public final MaterialTextView infoText;

   @NonNull
   public final MaterialButton continueButton;

   @NonNull
   public final ComposeView composeView;

   @NonNull
   public final RoundedTopEditText commentInput;

   @NonNull
   public final RoundedTopEditText cashOutCardNumberInput;

   @NonNull
   public final TransfersVector balanceView;

   @NonNull
   public final SumEditText cashoutInputAmount;

   @NonNull
   public final MaterialTextView amountHint;

   @NonNull
   public final MaterialButton confirmButton;

   @NonNull
   public final RoundedTopEditText recipientNameEt;

   /**
    * The fourteen parameters are positional, and several share a type: four are RoundedTopEditText
    * and two are SumEditText. Swapping two of the same type in a call still compiles. bind passes
    * them in the order its lookups run.
    */
   public FragmentCashoutMainBinding(@NonNull ConstraintLayout rootView, @NonNull SumEditText amountInput,
         @NonNull TransfersVector transfersVector, @NonNull RoundedTopEditText recipientInput,
         @NonNull MaterialTextView infoText, @NonNull MaterialButton continueButton, @NonNull ComposeView composeView,
         @NonNull RoundedTopEditText commentInput, @NonNull RoundedTopEditText cashOutCardNumberInput, @NonNull TransfersVector balanceView, @NonNull SumEditText cashoutInputAmount, @NonNull MaterialTextView amountHint, @NonNull MaterialButton confirmButton, @NonNull RoundedTopEditText recipientNameEt) {
     this.recipientNameEt = recipientNameEt;
     this.confirmButton = confirmButton;
     this.amountHint = amountHint;
     this.cashoutInputAmount = cashoutInputAmount;
     this.balanceView = balanceView;
     this.cashOutCardNumberInput = cashOutCardNumberInput;
      this.rootView = rootView;
      this.amountInput = amountInput;
      this.transfersVector = transfersVector;
      this.recipientInput = recipientInput;
      this.infoText = infoText;
      this.continueButton = continueButton;
      this.composeView = composeView;
      this.commentInput = commentInput;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   /**
    * bind does no inflating. It can wrap any view tree that already holds these ids, provided the
    * root is a ConstraintLayout.
    */
   @NonNull
   public static FragmentCashoutMainBinding bind(@NonNull View rootView) {
      // Each lookup first stores its id in i, so a failed check leaves i naming that child for the
      // exception message. For example, a missing input view leaves i equal to R.id.input.
      int i = R.id.amount_input_2;
      SumEditText amountInput = ViewBindings.findChildViewById(rootView, i);
      if (amountInput != null) {
         i = R.id.below_text_input;
         // Ids map to fields as follows: below_text_input becomes transfersVector, input becomes
         // recipientInput, label_text_2 becomes infoText, toolbar becomes composeView and
         // second_input becomes commentInput.
         TransfersVector belowTextInput = ViewBindings.findChildViewById(rootView, i);
         if (belowTextInput != null) {
            i = R.id.input;
            RoundedTopEditText input = ViewBindings.findChildViewById(rootView, i);
            if (input != null) {
               i = R.id.label_text_2;
               MaterialTextView labelText = ViewBindings.findChildViewById(rootView, i);
               if (labelText != null) {
                  // The view found here is passed to the constructor as continueButton.
                  i = R.id.confirm_button;
                  MaterialButton nextButton = ViewBindings.findChildViewById(rootView, i);
                  if (nextButton != null) {
                     i = R.id.toolbar;
                     ComposeView phone = ViewBindings.findChildViewById(rootView, i);
                     if (phone != null) {
                        i = R.id.second_input;
                        RoundedTopEditText secondInput = ViewBindings.findChildViewById(rootView, i);
                        if (secondInput != null) {
                           // From here on, each lookup throws at once when its view is missing
                           // instead of nesting. The order of these blocks therefore decides which
                           // id is reported when several are absent.
                           i = R.id.cash_out_card_number_input;
                           RoundedTopEditText cashOutCardNumberInput = ViewBindings.findChildViewById(rootView, i);
                           if (cashOutCardNumberInput == null) {
                               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                           }
                           i = R.id.balance_view;
                           TransfersVector balanceView = ViewBindings.findChildViewById(rootView, i);
                           if (balanceView == null) {
                               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                           }
                           i = R.id.cashout_input_amount;
                           SumEditText cashoutInputAmount = ViewBindings.findChildViewById(rootView, i);
                           if (cashoutInputAmount == null) {
                               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                           }
                           i = R.id.amount_hint;
                           MaterialTextView amountHint = ViewBindings.findChildViewById(rootView, i);
                           if (amountHint == null) {
                               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                           }
                           i = R.id.confirm_button;
                           MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, i);
                           if (confirmButton == null) {
                               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                           }
                           i = R.id.recipient_name_et;
                           RoundedTopEditText recipientNameEt = ViewBindings.findChildViewById(rootView, i);
                           if (recipientNameEt == null) {
                               throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                           }
                           // The root cast assumes the layout root is a ConstraintLayout, and the
                           // arguments follow the constructor's positional order.
                           return new FragmentCashoutMainBinding((ConstraintLayout) rootView, amountInput,
                                 belowTextInput, input, labelText, nextButton, phone, secondInput, cashOutCardNumberInput, balanceView, cashoutInputAmount, amountHint, confirmButton, recipientNameEt);
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the first seven nested checks fails; i then holds the id of that
      // lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   @NonNull
   public static FragmentCashoutMainBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params derived from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentCashoutMainBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the parent's layout params without adding the
      // view. Adding it is left to the branch below, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_cashout_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
