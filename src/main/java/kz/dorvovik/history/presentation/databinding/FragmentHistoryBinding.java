/*
 * Binds the fragment_history layout to typed view references: inflate creates the tree and hands
 * it to bind, which looks up seven child views by id and builds the binding from the
 * ConstraintLayout root plus the title, list and Compose views. A lookup that returns null aborts
 * binding with a NullPointerException naming the missing id, so the layout must keep every one of
 * those ids.
 */
package kz.dorvovik.history.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled in bind from the view with id title_text_2.
   */
  @NonNull
  public final MaterialTextView titleText;

  /**
   * Filled from the view with id recycler.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView composeView;

  public FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported after the block.
    int id;
    // Each break leaves id at the lookup that failed; for example, if recycler is absent, id is
    // R.id.recycler and the message names that id, while compose_view is never searched.
    missingId: {
      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text_2;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this cast runs
      // only after all seven lookups succeed.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, titleText, recyclerView,
          composeView);
    }
    // Resources.getResourceName turns the id into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
