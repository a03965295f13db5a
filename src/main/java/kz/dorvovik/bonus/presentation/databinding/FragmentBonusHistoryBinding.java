/*
 * Binds the bonus history layout, rooted at a ConstraintLayout, to fields for a layout, a title, a
 * list and a ComposeView. bind checks seven ids in order and keeps four of the found views plus
 * the root. The header text, subtitle and filter image must exist but are not stored. The first
 * absent id ends the lookups and is reported by name in a NullPointerException.
 */
package kz.dorvovik.bonus.presentation.databinding;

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

public final class FragmentBonusHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyItemsLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ComposeView composeView;

  public FragmentBonusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyItemsLayout, @NonNull MaterialTextView titleText,
      @NonNull RecyclerView historyList, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.emptyItemsLayout = emptyItemsLayout;
    this.titleText = titleText;
    this.historyList = historyList;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusHistoryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child view can be reported by name.
    int id;
    // A break jumps straight to the error path with id naming the missing view. Falling out of the
    // block any other way is impossible because it ends in a return.
    missingId: {
      // findChildViewById searches each child of the root and its descendants, not the root
      // itself. A root that is not a ViewGroup yields null for every id, so binding fails at this
      // first lookup.
      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The view with header_layout is stored as emptyItemsLayout. The id, not the field name,
      // decides which view gets bound.
      id = R.id.header_layout;
      ConstraintLayout emptyItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsLayout == null) {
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
      // This lookup only proves that the id exists, and the reference is dropped after the check,
      // like the header and subtitle ones.
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // children were already found.
      return new FragmentBonusHistoryBinding((ConstraintLayout) rootView, emptyItemsLayout, titleText,
          historyList, composeView);
    }
    // getResourceName turns the numeric id into its full name for the message, for example one
    // ending in id/recycler when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
