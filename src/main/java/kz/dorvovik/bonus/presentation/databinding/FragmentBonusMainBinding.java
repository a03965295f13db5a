package kz.dorvovik.bonus.presentation.databinding;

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

/**
 * Binding for the main bonus screen, rooted at a LinearLayout. Only the root is exposed, yet bind
 * still requires every child listed there to be present with the expected class.
 */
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
    // Inflated without attaching so the binding's root is the layout's own view; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(2131558487, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusMainBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. After a layout edit only the first
    // missing view is reported, so several may need fixing one run at a time.
    missingId: {
      id = 2131361962;
      // Each assignment casts the generic result, so a view whose class differs from the declared
      // type throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362004;
      MaterialTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131362073;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362103;
      MaterialTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = 2131362109;
      MaterialTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = 2131362139;
      MaterialCardView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = 2131362142;
      MaterialCardView bonusGiftView = ViewBindings.findChildViewById(rootView, id);
      if (bonusGiftView == null) {
        break missingId;
      }

      id = 2131362143;
      MaterialCardView bonusHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistoryView == null) {
        break missingId;
      }

      id = 2131362144;
      MaterialCardView bonusOfferView = ViewBindings.findChildViewById(rootView, id);
      if (bonusOfferView == null) {
        break missingId;
      }

      id = 2131362145;
      MaterialCardView bonusPlayView = ViewBindings.findChildViewById(rootView, id);
      if (bonusPlayView == null) {
        break missingId;
      }

      id = 2131362146;
      MaterialCardView bonusStoriesView = ViewBindings.findChildViewById(rootView, id);
      if (bonusStoriesView == null) {
        break missingId;
      }

      id = 2131362297;
      // Guidelines are views too, so these three lookups require the guidelines to exist in this
      // layout.
      Guideline column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = 2131362298;
      Guideline column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = 2131362299;
      Guideline column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = 2131362321;
      HistoryBonusContainer completedHistory = ViewBindings.findChildViewById(rootView, id);
      if (completedHistory == null) {
        break missingId;
      }

      id = 2131362388;
      IconView editProfileView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileView == null) {
        break missingId;
      }

      id = 2131362441;
      LinearLayout extraColumn = ViewBindings.findChildViewById(rootView, id);
      if (extraColumn == null) {
        break missingId;
      }

      id = 2131362442;
      LinearLayout extraIndent = ViewBindings.findChildViewById(rootView, id);
      if (extraIndent == null) {
        break missingId;
      }

      id = 2131362444;
      LinearLayout extraOffsetRight = ViewBindings.findChildViewById(rootView, id);
      if (extraOffsetRight == null) {
        break missingId;
      }

      id = 2131362636;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131362683;
      RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = 2131362893;
      SwipeRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = 2131362965;
      // The same id is bound as a ComposeView in FragmentBonusHistoryBinding; lookups search only
      // under rootView, so each layout's own view decides the type.
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = 2131363008;
      MaterialTextView topupView = ViewBindings.findChildViewById(rootView, id);
      if (topupView == null) {
        break missingId;
      }

      id = 2131363009;
      MaterialTextView withdrawView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawView == null) {
        break missingId;
      }

      id = 2131363011;
      MaterialTextView writeUsView = ViewBindings.findChildViewById(rootView, id);
      if (writeUsView == null) {
        break missingId;
      }

      id = 2131363012;
      MaterialTextView writeUsView2 = ViewBindings.findChildViewById(rootView, id);
      if (writeUsView2 == null) {
        break missingId;
      }

      id = 2131363059;
      MaterialButton writeUsView3 = ViewBindings.findChildViewById(rootView, id);
      if (writeUsView3 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a LinearLayout.
      return new FragmentBonusMainBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
