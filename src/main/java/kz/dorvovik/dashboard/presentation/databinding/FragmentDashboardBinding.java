/*
 * Gives typed access to the views of the fragment_dashboard layout, whose root is a
 * CoordinatorLayout. inflate creates the tree detached, adds it to the parent on request, and
 * passes it to bind. bind checks nine child IDs in a fixed order and builds the binding from seven
 * of them. The app bar and the FrameLayout under R.id.toolbar_bar_id must be present but get no
 * field. Any missing ID ends in a NullPointerException that names it.
 */
package kz.dorvovik.dashboard.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.dorvovik.dashboard.presentation.R;
import kz.dorvovik.history.presentation.widget.HistoryItemContainerWidget;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final HistoryItemContainerWidget historyContainer;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final RecyclerView actionsList;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View referralBtn;

  public FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HistoryItemContainerWidget historyContainer,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView cardsList,
      @NonNull RecyclerView actionsList, @NonNull LinearLayout contentContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View referralBtn) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
    this.indicator = indicator;
    this.cardsList = cardsList;
    this.actionsList = actionsList;
    this.contentContainer = contentContainer;
    this.refreshLayout = refreshLayout;
    this.referralBtn = referralBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is the module's own presentation R class. With attachToParent true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id at the first view not found
    // and the message below names it.
    missingId: {
      // The app bar is searched first; if it is absent, bind throws before the root cast below is
      // reached.
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast sits after the app bar check. A wrong root type with a missing app bar gives
      // NullPointerException, while a wrong root type with the app bar present gives
      // ClassCastException.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.history_container;
      HistoryItemContainerWidget historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      // indicator is taken from R.id.pager, not from an ID named after the indicator.
      id = R.id.pager;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_id;
      // This view must exist and be a FrameLayout for bind to succeed, although the binding holds
      // no field for it.
      FrameLayout progressIndicatorMask = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorMask == null) {
        break missingId;
      }

      id = R.id.cards_list;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.actions_list;
      RecyclerView actionsList = ViewBindings.findChildViewById(rootView, id);
      if (actionsList == null) {
        break missingId;
      }

      id = R.id.content_container_2;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.referral_btn;
      // referralBtn is typed as a plain View, so the layout may use any view type under
      // R.id.referral_btn without a cast failing here.
      View referralBtn = ViewBindings.findChildViewById(rootView, id);
      if (referralBtn == null) {
        break missingId;
      }

      return new FragmentDashboardBinding(coordinatorRoot, historyContainer, indicator, cardsList, actionsList, contentContainer, refreshLayout, referralBtn);
    }
    // getResourceName returns the package:type/name form. For example, a missing refresh layout
    // gives a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
