/*
 * Gives typed access to the item_section_action_button layout, whose LinearLayout root must
 * contain a RecyclerView with id action_list. Inflation and binding follow one path: inflate
 * creates the root, adds it to the parent if asked, and bind checks for the list before casting
 * the root.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.dashboard.presentation.R;

public final class ItemSectionActionButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds only the reference found under R.id.action_list; the binding sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView actionList;

  public ItemSectionActionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionList) {
    this.rootView = rootView;
    this.actionList = actionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemSectionActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, the root is inflated without container layout params.
    View root = inflater.inflate(R.layout.item_section_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionActionButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.action_list;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after action_list is found, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemSectionActionButtonBinding((LinearLayout) rootView, actionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
