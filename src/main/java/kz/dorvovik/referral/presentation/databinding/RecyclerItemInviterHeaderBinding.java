/*
 * Binds the seven named child views of recycler_item_inviter_header so a list holder can fill the
 * header without its own lookups. Both inflate overloads end in bind, which fetches each view by
 * id in a fixed order and builds the binding only when all are present; otherwise it throws,
 * naming the first id not found. RecyclerItemLockedBinding reuses bind on its included header
 * view.
 */
package kz.dorvovik.referral.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.R;
import kz.dorvovik.presentation.widget.IconView;

/**
 * Inviter header row: title, subtitle, icon, the real and masked code with its copy control, and
 * the footer button.
 */
public final class RecyclerItemInviterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final MaterialTextView code;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final IconView icon;

  @NonNull
  public final MaterialTextView maskedCode;

  @NonNull
  public final MaterialTextView secondText;

  /**
   * Private, so instances come only from bind, and every field is non-null once constructed.
   */
  private RecyclerItemInviterHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull ImageView copy, @NonNull MaterialTextView code, @NonNull MaterialTextView fourthText, @NonNull IconView icon, @NonNull MaterialTextView maskedCode, @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.copy = copy;
    this.code = code;
    this.fourthText = fourthText;
    this.icon = icon;
    this.maskedCode = maskedCode;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemInviterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemInviterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the row is added by hand, and
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.recycler_item_inviter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemInviterHeaderBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error below; reaching
    // the return means all seven views were found.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the root's descendants and returns whatever view has the id, so
      // a view of another class under this id fails with ClassCastException at this assignment.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.code;
      MaterialTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.icon;
      IconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.masked_code;
      MaterialTextView maskedCode = ViewBindings.findChildViewById(rootView, id);
      if (maskedCode == null) {
        break missingId;
      }

      id = R.id.second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout.
      return new RecyclerItemInviterHeaderBinding((LinearLayout) rootView, button, copy, code, fourthText, icon, maskedCode, secondText);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing copy control
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
