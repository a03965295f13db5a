/*
 * Binds the main bonus layout, rooted at a LinearLayout, but stores only that root. bind still
 * walks twenty-eight ids in a fixed order and requires each to be present under the root. The
 * first absent one aborts binding with its name in a NullPointerException. So removing any of
 * these ids from the layout makes bind fail even though no field exposes that view. Callers reach
 * the children through rootView or getRoot.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.bonus.presentation.widget.HistoryBonusContainer;
import kz.dorvovik.presentation.widget.IconView;

public final class FragmentBonusMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentBonusMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusMainBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child view can be reported by name.
    int id;
    // A break jumps to the error path with id holding the view that was not found. The block
    // otherwise ends only in the return, so falling past it always means a lookup failed.
    missingId: {
      // Each result is used only for its null test, and none is passed to the constructor. These
      // checks only pin down which ids the layout must contain, searched among the root's children
      // and their descendants.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // Local names here do not follow the ids: cl_top_main_data_shimmer is held as headerLayout
      // and cv_s_power as balanceView. When editing a check, match on the id.
      id = R.id.cl_top_main_data_shimmer;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.balance_title;
      MaterialTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      MaterialTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.cv_s_power;
      MaterialCardView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.bonus_gift_view;
      MaterialCardView bonusGiftView = ViewBindings.findChildViewById(rootView, id);
      if (bonusGiftView == null) {
        break missingId;
      }

      id = R.id.bonus_history_view;
      MaterialCardView bonusHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryView == null) {
        break missingId;
      }

      id = R.id.bonus_offer_view;
      MaterialCardView bonusOfferView = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfferView == null) {
        break missingId;
      }

      id = R.id.bonus_play_view;
      MaterialCardView bonusPlayView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPlayView == null) {
        break missingId;
      }

      id = R.id.bonus_stories_view;
      MaterialCardView bonusStoriesView = ViewBindings.findChildViewById(rootView, id);
      if (bonusStoriesView == null) {
        break missingId;
      }

      // The three guidelines are checked like any other view, so the layout must keep all of
      // column1, second_guideline and column3.
      id = R.id.column1;
      Guideline column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      Guideline column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.history_container;
      HistoryBonusContainer completedHistory = ViewBindings.findChildViewById(rootView, id);
      if (completedHistory == null) {
        break missingId;
      }

      id = R.id.iv_amount_image;
      IconView editProfileView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileView == null) {
        break missingId;
      }

      id = R.id.extra_column;
      LinearLayout extraColumn = ViewBindings.findChildViewById(rootView, id);
      if (extraColumn == null) {
        break missingId;
      }

      id = R.id.extra_indent;
      LinearLayout extraIndent = ViewBindings.findChildViewById(rootView, id);
      if (extraIndent == null) {
        break missingId;
      }

      id = R.id.compose_view_shimmer;
      LinearLayout extraOffsetRight = ViewBindings.findChildViewById(rootView, id);
      if (extraOffsetRight == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.offer_list;
      RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      // Because lookups stop at the first failure, several absent ids surface one at a time,
      // earliest in this order first.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      // Only the view carrying compose_view in this layout is checked here. Other layouts may use
      // the same id for different view types without affecting this binding.
      id = R.id.compose_view;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      MaterialTextView topupView = ViewBindings.findChildViewById(rootView, id);
      if (topupView == null) {
        break missingId;
      }

      id = R.id.withdraw_view;
      MaterialTextView withdrawView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawView == null) {
        break missingId;
      }

      id = R.id.write_us_view;
      MaterialTextView writeUsView = ViewBindings.findChildViewById(rootView, id);
      if (writeUsView == null) {
        break missingId;
      }

      id = R.id.write_us_view2;
      MaterialTextView writeUsView2 = ViewBindings.findChildViewById(rootView, id);
      if (writeUsView2 == null) {
        break missingId;
      }

      id = R.id.rate_button;
      MaterialButton writeUsView3 = ViewBindings.findChildViewById(rootView, id);
      if (writeUsView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of another type throws ClassCastException
      // after every child check has already passed.
      return new FragmentBonusMainBinding((LinearLayout) rootView);
    }
    // If write_us_view2 is absent but all earlier ids exist, id holds R.id.write_us_view2 and the
    // message ends in id/write_us_view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
