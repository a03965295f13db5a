/*
 * Binds the dialog_details layout, whose root is a BottomSheetRootLinearLayout, to a holder of
 * forty-one typed child views. The inflate overloads create the tree and hand it to bind, which
 * fetches required children by id in a fixed order, keeps the matching references, and calls the
 * constructor once every one of its forty-six lookups has returned a view. If any lookup returns
 * null, bind throws a NullPointerException naming that id, so the layout must contain every id
 * bind asks for, each with a view of the declared type.
 */
package kz.dorvovik.history.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.dorvovik.presentation.widget.IconView;

public final class DialogDetailsBinding implements ViewBinding {
  /**
   * Holds the inflated root itself; bind casts it to BottomSheetRootLinearLayout, and getRoot
   * returns this same object.
   */
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  /**
   * Bound in bind from the view with id button_2.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * Bound in bind from the view with id amount; amountText and amountTextView come from other ids.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Bound from the view with id subtitle_text_2.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bound from id amount_text, a different view from amountTextView, which comes from
   * amount_text_view.
   */
  @NonNull
  public final MaterialTextView amountText;

  /**
   * Guideline is a View in the hierarchy, so bind requires it like any other child; both
   * guidelines must exist in the layout.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Bound from the view with id promo_title and typed as a plain TextView, so any TextView
   * subclass at that id is accepted.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialTextView footerTitleText;

  @NonNull
  public final MaterialTextView footerValueText;

  /**
   * Bound from id progress_bar; it is a separate lookup from the FrameLayout stored in
   * progressContainer.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the view with id toolbar_bar_id.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialTextView actionLabelText;

  /**
   * One of five MaterialButton fields (button, actionButton, receiptButton, repeatButton,
   * checkButton), each taken from its own id, so they are easy to swap by mistake in a direct
   * constructor call.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * Bound from id icon_view_3.
   */
  @NonNull
  public final IconView iconView;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * Bound from the view with id title.
   */
  @NonNull
  public final MaterialTextView noteValueText;

  /**
   * Typed TextView, like statusText and dateText, so bind accepts any TextView found at
   * counter_text.
   */
  @NonNull
  public final TextView counterText;

  @NonNull
  public final MaterialTextView commentText;

  /**
   * Bound from id mcc; this and the fields below are looked up through the fully qualified
   * kz.dorvovik.R.
   */
  @NonNull
  public final MaterialTextView mcc;

  @NonNull
  public final MaterialTextView mccValue;

  /**
   * Bound from id status_icon; it shares the IconView type with iconView, so the two must not be
   * swapped in constructor calls.
   */
  @NonNull
  public final IconView statusIcon;

  @NonNull
  public final MaterialTextView operationId;

  @NonNull
  public final MaterialButton receiptButton;

  /**
   * Bound from id progress_layout, a different FrameLayout from progressContainer.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final MaterialButton repeatButton;

  /**
   * A LinearLayout from id new_year_promo_content; like every field here it is required, so the
   * layout must always include it.
   */
  @NonNull
  public final LinearLayout newYearPromoContent;

  @NonNull
  public final MaterialTextView amountTextView;

  @NonNull
  public final MaterialButton checkButton;

  /**
   * Bound from id promo_icon_image_view; iconImage, closeImage and externalLinkImageView are the
   * other ImageView fields, so these too must be kept apart in constructor calls.
   */
  @NonNull
  public final ImageView promoIconImageView;

  @NonNull
  public final ImageView externalLinkImageView;

  /**
   * Stores the given views as they are, with no lookup or check. Many parameters share a type such
   * as MaterialTextView, so arguments passed out of order still compile and bind the wrong views;
   * bind passes its lookups in field order.
   */
  public DialogDetailsBinding(@NonNull BottomSheetRootLinearLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout detailsLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull ImageView iconImage,
      @NonNull MaterialTextView amountText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull LinearLayout infoLayout,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText,
      @NonNull TextView statusText, @NonNull TextView dateText,
      @NonNull ConstraintLayout footerLayout, @NonNull MaterialTextView footerTitleText,
      @NonNull MaterialTextView footerValueText, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressContainer, @NonNull ImageView closeImage,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialTextView actionLabelText,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView hintText,
      @NonNull IconView iconView, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView noteValueText, @NonNull TextView counterText,
      @NonNull MaterialTextView commentText, @NonNull MaterialTextView mcc, @NonNull MaterialTextView mccValue, @NonNull IconView statusIcon, @NonNull MaterialTextView operationId, @NonNull MaterialButton receiptButton, @NonNull FrameLayout progressLayout, @NonNull MaterialButton repeatButton, @NonNull LinearLayout newYearPromoContent, @NonNull MaterialTextView amountTextView, @NonNull MaterialButton checkButton, @NonNull ImageView promoIconImageView, @NonNull ImageView externalLinkImageView) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.footerLayout = footerLayout;
    this.footerTitleText = footerTitleText;
    this.footerValueText = footerValueText;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.closeImage = closeImage;
    this.actionsLayout = actionsLayout;
    this.actionLabelText = actionLabelText;
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.iconView = iconView;
    this.noteText = noteText;
    this.noteValueText = noteValueText;
    this.counterText = counterText;
    this.commentText = commentText;
    this.mcc = mcc;
    this.mccValue = mccValue;
    this.statusIcon = statusIcon;
    this.operationId = operationId;
    this.receiptButton = receiptButton;
    this.progressLayout = progressLayout;
    this.repeatButton = repeatButton;
    this.newYearPromoContent = newYearPromoContent;
    this.amountTextView = amountTextView;
    this.checkButton = checkButton;
    this.promoIconImageView = promoIconImageView;
    this.externalLinkImageView = externalLinkImageView;
  }

  /**
   * Exposes rootView as a plain View for ViewBinding callers; no copy or lookup happens.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is done by addView below, so
    // passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. ViewBindings.findChildViewById is generic,
   * so each local variable's type fixes the expected class; a view with the right id but an
   * incompatible class throws ClassCastException at that lookup instead of producing the
   * missing-id message.
   */
  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported after the block.
    int id;
    // Labels live in their own namespace in Java, so this label and the String missingId below do
    // not clash. Each break jumps past the return with id still holding the id that failed.
    missingId: {
      // Example: if button_2, content_layout and details_layout are found but amount is not, the
      // break fires with id equal to R.id.amount, and none of the later ids are searched.
      id = R.id.button_2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.amount;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_icon_image;
      MaterialTextView subtitleIconImage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIconImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text_2;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_text;
      MaterialTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // A Guideline counts as a required view, so a layout edit that removes a guideline makes
      // binding fail at this point.
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_title_text;
      MaterialTextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleText == null) {
        break missingId;
      }

      id = R.id.footer_value_text;
      MaterialTextView footerValueText = ViewBindings.findChildViewById(rootView, id);
      if (footerValueText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_id;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.label_text2;
      MaterialTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.action_label_text;
      MaterialTextView actionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (actionLabelText == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.hint_label_text;
      MaterialTextView hintLabelText = ViewBindings.findChildViewById(rootView, id);
      if (hintLabelText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      CardView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.icon_view_3;
      IconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.note_text;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView noteValueText = ViewBindings.findChildViewById(rootView, id);
      if (noteValueText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }
      // From here ids are written as kz.dorvovik.R.id; that is the same class as the imported R,
      // so resolution does not change.
      id = kz.dorvovik.R.id.mcc;
      MaterialTextView mcc = ViewBindings.findChildViewById(rootView, id);
      if (mcc == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.mcc_value;
      MaterialTextView mccValue = ViewBindings.findChildViewById(rootView, id);
      if (mccValue == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.status_icon;
      IconView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.operation_id;
      MaterialTextView operationId = ViewBindings.findChildViewById(rootView, id);
      if (operationId == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.receipt_button;
      MaterialButton receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      // progress_layout and toolbar_bar_id are both FrameLayout lookups; each must exist for
      // binding to succeed.
      id = kz.dorvovik.R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.repeat_button;
      MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.new_year_promo_content;
      LinearLayout newYearPromoContent = ViewBindings.findChildViewById(rootView, id);
      if (newYearPromoContent == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.amount_text_view;
      MaterialTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.check_button;
      MaterialButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = kz.dorvovik.R.id.promo_icon_image_view;
      ImageView promoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoIconImageView == null) {
        break missingId;
      }

      // This is the last child lookup; once it succeeds, only the root cast below can still fail.
      id = kz.dorvovik.R.id.external_link_image_view;
      ImageView externalLinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkImageView == null) {
        break missingId;
      }


      // Reached only when all forty-six lookups above have returned views. The locals exist only
      // inside the labeled block, so this call must stay here; the root cast runs last and throws
      // ClassCastException if the root is not a BottomSheetRootLinearLayout.
      return new DialogDetailsBinding((BottomSheetRootLinearLayout) rootView, button, contentLayout,
          detailsLayout, titleText, subtitleText, iconImage, amountText, startGuideline,
          endGuideline, infoLayout, labelText, valueText, statusText, dateText, footerLayout,
          footerTitleText, footerValueText, progressBar, progressContainer, closeImage,
          actionsLayout, actionLabelText, actionButton, hintText, iconView, noteText, noteValueText,
          counterText, commentText, mcc, mccValue, statusIcon, operationId, receiptButton, progressLayout, repeatButton, newYearPromoContent, amountTextView, checkButton, promoIconImageView, externalLinkImageView);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
