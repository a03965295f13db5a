/*
 * Holds typed references to the views of the fragment_code_word layout, so callers can reach them
 * without their own lookups. Callers either call inflate, which creates the layout and hands the
 * new root to bind, or call bind on a view they already have. bind checks that every required
 * child id is present before it builds the object, so an instance made through bind has no null
 * fields. getRoot hands back the ConstraintLayout that contains all the other views.
 */
package kz.dorvovik.code_word.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.presentation.widget.RoundedTopEditText;
import kz.galritro.verilive.sdk.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentCodeWordBinding implements ViewBinding {
  /**
   * Layout root: the same object bind received, cast to ConstraintLayout, and what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedTopEditText searchField;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final TextView limitQuestionTextView;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final RoundedTopEditText ownQuestion;

  @NonNull
  public final MaterialCardView questionCardView;

  @NonNull
  public final TextView footerText;

  public FragmentCodeWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedTopEditText searchField, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton confirmButton, @NonNull ComposeView composeView,
      @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull TextView limitQuestionTextView,
      @NonNull TextView secondTitle, @NonNull RoundedTopEditText ownQuestion,
      @NonNull MaterialCardView questionCardView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.composeView = composeView;
    this.pagerIndicator = pagerIndicator;
    this.limitQuestionTextView = limitQuestionTextView;
    this.secondTitle = secondTitle;
    this.ownQuestion = ownQuestion;
    this.questionCardView = questionCardView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the inflated root gets no LayoutParams taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so here the parent only
    // supplies LayoutParams; the addView below does the attaching, and bind runs on the new root
    // either way.
    View root = inflater.inflate(R.layout.fragment_code_word, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeWordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup breaks out with id still set to it,
    // and the message below turns that id into a resource name.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor; the return runs only
    // if all fourteen lookups succeed. Checks run in order, so if both toolbar and pager are
    // missing, the exception names toolbar.
    missingId: {
      id = R.id.search_field_2;
      RoundedTopEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.recycler_view_7;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found under the toolbar id becomes the composeView field, and the one under pager
      // becomes pagerIndicator.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.pager;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.limit_question_text_view;
      TextView limitQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitQuestionTextView == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.own_question;
      RoundedTopEditText ownQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ownQuestion == null) {
        break missingId;
      }

      // first_caption, second_caption, scrollView and extra_view are checked only for presence: a
      // layout that lacks any of them fails here, yet none of them is passed to the constructor.
      id = R.id.first_caption;
      TextView firstCaption = ViewBindings.findChildViewById(rootView, id);
      if (firstCaption == null) {
        break missingId;
      }

      id = R.id.question_card_view;
      MaterialCardView questionCardView = ViewBindings.findChildViewById(rootView, id);
      if (questionCardView == null) {
        break missingId;
      }

      id = R.id.second_caption;
      TextView secondCaption = ViewBindings.findChildViewById(rootView, id);
      if (secondCaption == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footer_text_2;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.extra_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after all the children were found.
      return new FragmentCodeWordBinding((ConstraintLayout) rootView, searchField, recyclerView,
          confirmButton, composeView, pagerIndicator, limitQuestionTextView, secondTitle,
          ownQuestion, questionCardView, footerText);
    }
    // Reached only through a break; resolves the id of the failed lookup to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
