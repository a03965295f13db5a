/*
 * Binds a list-item layout whose FrameLayout root wraps one HistoryBonusContainer. inflate creates
 * the view tree and hands it to bind. bind finds the container by R.id.history_container_2 and
 * throws a NullPointerException naming that id if it is absent.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.bonus.presentation.widget.HistoryBonusContainer;

public final class RecyclerItemHistoryBonusContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by R.id.history_container_2, an id distinct from the R.id.history_container that the
   * bonus main screen binding uses.
   */
  @NonNull
  public final HistoryBonusContainer historyContainer;

  public RecyclerItemHistoryBonusContainerBinding(@NonNull FrameLayout rootView,
      @NonNull HistoryBonusContainer historyContainer) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHistoryBonusContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHistoryBonusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.recycler_item_history_bonus_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHistoryBonusContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_container_2;
      HistoryBonusContainer historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the container lookup, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view message.
      return new RecyclerItemHistoryBonusContainerBinding((FrameLayout) rootView, historyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
