/*
 * Wraps the inflated bonus main screen layout and exposes its root plus nineteen child views as
 * final fields, so callers skip repeated lookups. The static inflate overloads inflate the layout
 * resource and hand its root to bind. bind looks up each required id in a fixed order and throws
 * on the first one that is absent. The constructor only stores what bind found. Eight further
 * lookups are not kept as fields: three guidelines, two linear layouts, two label texts, and the
 * shimmer view, which is also passed to ShimmerItemBinding.bind.
 */
package kz.dorvovik.bonus.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.bonus.presentation.widget.HistoryBonusContainer;
import kz.dorvovik.presentation.databinding.ShimmerItemBinding;
import kz.dorvovik.presentation.widget.IconView;

public final class FragmentBonusMainV2Binding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout: getRoot returns it, and bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView additionalBonusRecyclerView;

  @NonNull
  public final ConstraintLayout clQnaShimmer;

  @NonNull
  public final ConstraintLayout clTopMainDataShimmer;

  /**
   * Bound from R.id.compose_view_3, not from an id that matches the field name.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout llTopMainData;

  @NonNull
  public final MaterialCardView cvSPower;

  @NonNull
  public final HistoryBonusContainer historyContainer;

  /**
   * Bound from R.id.toolbar.
   */
  @NonNull
  public final ComposeView toolbarContainer;

  @NonNull
  public final IconView actionIcon;

  @NonNull
  public final IconView ivAmountImage;

  @NonNull
  public final LinearLayout composeViewShimmer;

  @NonNull
  public final RecyclerView rvQna;

  @NonNull
  public final MaterialButton withdrawButton;

  @NonNull
  public final RecyclerView permanentRecyclerView;

  /**
   * Bound from R.id.swipe_refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView tvSpDescription;

  /**
   * Bound from R.id.write_us_view, while titleText below comes from R.id.write_us_view2.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton rateButton;

  /**
   * Stores references without checking them; bind is the path that guarantees every argument was
   * found beneath the same root.
   */
  public FragmentBonusMainV2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView additionalBonusRecyclerView,
      @NonNull ConstraintLayout clQnaShimmer, @NonNull ConstraintLayout clTopMainDataShimmer,
      @NonNull ComposeView composeView, @NonNull LinearLayout llTopMainData,
      @NonNull MaterialCardView cvSPower, @NonNull HistoryBonusContainer historyContainer,
      @NonNull ComposeView toolbarContainer, @NonNull IconView actionIcon,
      @NonNull IconView ivAmountImage, @NonNull LinearLayout composeViewShimmer,
      @NonNull RecyclerView rvQna, @NonNull MaterialButton withdrawButton,
      @NonNull RecyclerView permanentRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView tvSpDescription, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull MaterialButton rateButton) {
    this.rootView = rootView;
    this.additionalBonusRecyclerView = additionalBonusRecyclerView;
    this.clQnaShimmer = clQnaShimmer;
    this.clTopMainDataShimmer = clTopMainDataShimmer;
    this.composeView = composeView;
    this.llTopMainData = llTopMainData;
    this.cvSPower = cvSPower;
    this.historyContainer = historyContainer;
    this.toolbarContainer = toolbarContainer;
    this.actionIcon = actionIcon;
    this.ivAmountImage = ivAmountImage;
    this.composeViewShimmer = composeViewShimmer;
    this.rvQna = rvQna;
    this.withdrawButton = withdrawButton;
    this.permanentRecyclerView = permanentRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSpDescription = tvSpDescription;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rateButton = rateButton;
  }

  /**
   * Returns the LinearLayout stored at construction, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static FragmentBonusMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentBonusMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still lets the root's
    // layout attributes become layout params. Any attachment is done by the explicit addView
    // below, so the view handed to bind is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.fragment_bonus_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order and stops at the first one not found beneath rootView. For
   * example, if the RecyclerView at R.id.rv_qna is absent, no later lookup runs and the exception
   * names that resource. The LinearLayout cast runs only after every lookup succeeds, so a root of
   * another type passes all the checks and then throws a ClassCastException.
   */
  @NonNull
  public static FragmentBonusMainV2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup leave with break, skipping the return. Control
    // then falls through to the shared error code, with id still holding the failing resource.
    missingId: {
      id = R.id.additional_bonus_recycler_view;
      RecyclerView additionalBonusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalBonusRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_qna_shimmer;
      ConstraintLayout clQnaShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clQnaShimmer == null) {
        break missingId;
      }

      id = R.id.cl_top_main_data_shimmer;
      ConstraintLayout clTopMainDataShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clTopMainDataShimmer == null) {
        break missingId;
      }

      id = R.id.compose_view_3;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ll_top_main_data;
      LinearLayout llTopMainData = ViewBindings.findChildViewById(rootView, id);
      if (llTopMainData == null) {
        break missingId;
      }

      id = R.id.cv_s_power;
      MaterialCardView cvSPower = ViewBindings.findChildViewById(rootView, id);
      if (cvSPower == null) {
        break missingId;
      }

      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.third_guideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.history_container;
      HistoryBonusContainer historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.action_icon;
      IconView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.iv_amount_image;
      IconView ivAmountImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountImage == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.compose_view_shimmer;
      LinearLayout composeViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (composeViewShimmer == null) {
        break missingId;
      }

      id = R.id.rv_qna;
      RecyclerView rvQna = ViewBindings.findChildViewById(rootView, id);
      if (rvQna == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The shimmer view is handed on to ShimmerItemBinding.bind after its own presence check; the
      // binding that call returns is not stored in this class.
      ShimmerItemBinding.bind(shimmer);

      id = R.id.withdraw_button;
      MaterialButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.permanent_recycler_view;
      RecyclerView permanentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (permanentRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.first_label_text;
      MaterialTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.tv_sp_description;
      MaterialTextView tvSpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpDescription == null) {
        break missingId;
      }

      id = R.id.second_label_text;
      MaterialTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.write_us_view;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.write_us_view2;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rate_button;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // Every local here passed its null check, which is what lets the constructor's @NonNull
      // parameters hold; the root cast happens only at this point.
      return new FragmentBonusMainV2Binding((LinearLayout) rootView, additionalBonusRecyclerView, clQnaShimmer,
          clTopMainDataShimmer, composeView, llTopMainData, cvSPower, historyContainer, toolbarContainer,
          actionIcon, ivAmountImage, composeViewShimmer, rvQna, withdrawButton, permanentRecyclerView, refreshLayout,
          tvSpDescription, subtitleText, titleText, rateButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException instead of returning null, so callers never
    // receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
