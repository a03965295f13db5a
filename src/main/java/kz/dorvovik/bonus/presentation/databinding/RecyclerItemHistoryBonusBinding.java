/*
 * Binds a layout whose root view is itself a HistoryBonusWidget, with no child lookups. The same
 * widget object is stored as both rootView and detailWidget, so either field reaches the one view.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.bonus.presentation.widget.HistoryBonusWidget;

public final class RecyclerItemHistoryBonusBinding implements ViewBinding {
  @NonNull
  public final HistoryBonusWidget rootView;

  @NonNull
  public final HistoryBonusWidget detailWidget;

  public RecyclerItemHistoryBonusBinding(@NonNull HistoryBonusWidget rootView,
      @NonNull HistoryBonusWidget detailWidget) {
    this.rootView = rootView;
    this.detailWidget = detailWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHistoryBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHistoryBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_history_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHistoryBonusBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation; a null root fails
    // here with the message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is any other view type; both
    // arguments are the same reference.
    return new RecyclerItemHistoryBonusBinding((HistoryBonusWidget) rootView,
        (HistoryBonusWidget) rootView);
  }
}
