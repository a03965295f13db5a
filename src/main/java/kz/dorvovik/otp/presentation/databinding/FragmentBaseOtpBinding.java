/*
 * Gives typed access to the views of the fragment_base_otp layout, using the layout and id
 * constants of kz.galritro.verilive.sdk.R. inflate builds the view tree and hands its root to
 * bind. bind looks up five required children in order: a PinEntryEditText, three MaterialTextViews
 * and a ComposeView. The first one not found stops binding with a NullPointerException that names
 * its resource. Otherwise all five are kept with the root in final fields.
 */
package kz.dorvovik.otp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.utils.PinEntryEditText;
import kz.galritro.verilive.sdk.R;

public final class FragmentBaseOtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinEntryEditText et;

  @NonNull
  public final MaterialTextView resendText;

  @NonNull
  public final MaterialTextView smsSentToText;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ComposeView tvTitle1;

  public FragmentBaseOtpBinding(@NonNull ConstraintLayout rootView, @NonNull PinEntryEditText et,
      @NonNull MaterialTextView resendText, @NonNull MaterialTextView smsSentToText,
      @NonNull MaterialTextView tvTitle, @NonNull ComposeView tvTitle1) {
    this.rootView = rootView;
    this.et = et;
    this.resendText = resendText;
    this.smsSentToText = smsSentToText;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without parent layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflater returns the layout root itself. When
    // attachToParent is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentBaseOtpBinding.bind(root);
  }

  @NonNull
  public static FragmentBaseOtpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that failed.
    // For example, a layout lacking compose_view passes four lookups and reports that id.
    missingId: {
      id = R.id.edit_text;
      PinEntryEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.resend_text;
      MaterialTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView smsSentToText = ViewBindings.findChildViewById(rootView, id);
      if (smsSentToText == null) {
        break missingId;
      }

      id = R.id.text_view10;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException even when all five children were found.
      return new FragmentBaseOtpBinding((ConstraintLayout) rootView, et, resendText, smsSentToText,
          tvTitle, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
