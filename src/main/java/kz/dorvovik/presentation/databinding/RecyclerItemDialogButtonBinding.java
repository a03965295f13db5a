/*
 * Binds the recycler_item_dialog_button layout, whose root is itself a MaterialTextView. bind
 * therefore only casts the root and stores that one view in both fields. inflate follows the same
 * path as the other bindings: build from the resource, optionally addView, then bind.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class RecyclerItemDialogButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView dialogButton;

  /**
   * When built by bind, rootView and dialogButton refer to the same view object.
   */
  public RecyclerItemDialogButtonBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView dialogButton) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDialogButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields. Instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView dialogButton = (MaterialTextView) rootView;

    return new RecyclerItemDialogButtonBinding((MaterialTextView) rootView, dialogButton);
  }
}
