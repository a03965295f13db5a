/*
 * Binds the recycler_item_qna layout, whose root is itself the ChipGroup, so no child lookup is
 * needed and both fields point at the same view. inflate builds the view and passes it to bind.
 */
package kz.dorvovik.feature_qna.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class RecyclerItemQnaBinding implements ViewBinding {
  @NonNull
  public final ChipGroup rootView;

  @NonNull
  public final ChipGroup chipGroup;

  public RecyclerItemQnaBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Otherwise the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.recycler_item_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemQnaBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so a null root is rejected here
    // with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ChipGroup.
    ChipGroup chipGroup = (ChipGroup) rootView;

    return new RecyclerItemQnaBinding(chipGroup, chipGroup);
  }
}
