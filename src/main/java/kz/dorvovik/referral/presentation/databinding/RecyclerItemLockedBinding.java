/*
 * Binds recycler_item_locked, binding its included header as a full
 * RecyclerItemInviterHeaderBinding so all seven header views are reachable through headerBinding.
 * bind looks up the include first and the button second, and any gap throws with the missing id's
 * name. The two inflate overloads both finish in bind.
 */
package kz.dorvovik.referral.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.R;

/**
 * Locked row: the inviter header layout included under header_binding, and the button back to the
 * main tab.
 */
public final class RecyclerItemLockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerItemInviterHeaderBinding headerBinding;

  @NonNull
  public final MaterialButton toMainBtn;

  private RecyclerItemLockedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerItemInviterHeaderBinding headerBinding, @NonNull MaterialButton toMainBtn) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.toMainBtn = toMainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_binding;
      // The include is found as a plain View by its header_binding id; its own children are
      // checked by the nested bind next.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // This nested bind throws its own error if the included layout lacks any header view, before
      // to_main_btn is ever looked up.
      RecyclerItemInviterHeaderBinding binding_headerBinding = RecyclerItemInviterHeaderBinding.bind(headerBinding);

      id = R.id.to_main_btn;
      MaterialButton toMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (toMainBtn == null) {
        break missingId;
      }

      // Only reached once both the header and the button were found.
      return new RecyclerItemLockedBinding((LinearLayout) rootView, binding_headerBinding, toMainBtn);
    }
    // id still holds the last id tried, e.g. to_main_btn when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
