/*
 * Binds widget_select_question_dialog by checking that its text_view, title_first and
 * recycler_view_6 children exist, but keeps only the ConstraintLayout root. inflate creates the
 * layout and passes it to bind. Callers must find the children themselves, since no field holds
 * them.
 */
package kz.dorvovik.code_word.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSelectQuestionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WidgetSelectQuestionDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.widget_select_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectQuestionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Three ids are checked in order; the first missing one breaks out with id still set, and its
    // resource name goes into the thrown message.
    missingId: {
      id = R.id.text_view;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.title_first;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recycler_view_6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The three looked-up views are dropped here and only the cast root is kept; the cast throws
      // ClassCastException for a root of another type.
      return new WidgetSelectQuestionDialogBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
