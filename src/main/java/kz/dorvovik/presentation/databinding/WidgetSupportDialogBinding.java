/*
 * Ties the support dialog layout to typed fields. inflate builds the view tree from
 * R.layout.widget_support_dialog, and bind looks up the three required children by id, so a caller
 * gets either a complete binding or an exception naming the first missing id. The constructor is
 * private, so bind is the only way to get an instance.
 */
package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.R;

/**
 * Support dialog: the WhatsApp and Telegram rows and the cancel button, under a LinearLayout root.
 */
public final class WidgetSupportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView cancelButton;

  @NonNull
  public final MaterialTextView supportTelegramText;

  @NonNull
  public final MaterialTextView supportWhatsappText;

  private WidgetSupportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView cancelButton, @NonNull MaterialTextView supportTelegramText,
      @NonNull MaterialTextView supportWhatsappText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.supportTelegramText = supportTelegramText;
    this.supportWhatsappText = supportWhatsappText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and the view is added afterwards, so bind receives the layout's
    // own root; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_support_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSupportDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // id that failed; reaching the return means all three views were found.
    missingId: {
      id = R.id.cancel_button;
      MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.support_telegram_text;
      MaterialTextView supportTelegramText = ViewBindings.findChildViewById(rootView, id);
      if (supportTelegramText == null) {
        break missingId;
      }

      id = R.id.support_whatsapp_text;
      MaterialTextView supportWhatsappText = ViewBindings.findChildViewById(rootView, id);
      if (supportWhatsappText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WidgetSupportDialogBinding((LinearLayout) rootView, cancelButton,
          supportTelegramText, supportWhatsappText);
    }
    // getResourceName turns the int id into its package:id/name form, such as one ending in
    // id/support_telegram_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
