/*
 * Binds the date filter dialog layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the five option text views in order
 * and wraps them with the root in one immutable holder. The first missing view stops the lookup
 * and is reported by resource name in a NullPointerException, so a caller gets either every field
 * filled or no binding at all. The root must be a BottomSheetRootLinearLayout, since bind casts it
 * to that type.
 */
package kz.dorvovik.base_history.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;

public final class DialogDateFilterBinding implements ViewBinding {
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  @NonNull
  public final MaterialTextView firstOption;

  @NonNull
  public final MaterialTextView fourthOption;

  @NonNull
  public final MaterialTextView secondOption;

  @NonNull
  public final MaterialTextView thirdOption;

  @NonNull
  public final MaterialTextView fifthOption;

  /**
   * Arguments run first to fifth, the order bind passes them, which differs from the declaration
   * order of the fields.
   */
  public DialogDateFilterBinding(@NonNull BottomSheetRootLinearLayout rootView,
      @NonNull MaterialTextView firstOption, @NonNull MaterialTextView secondOption,
      @NonNull MaterialTextView thirdOption, @NonNull MaterialTextView fourthOption,
      @NonNull MaterialTextView fifthOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view; attaching
    // happens separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateFilterBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so a block left early names the first missing view; if
    // second_option is absent, the error names it and third through fifth are never searched.
    int id;
    missingId: {
      id = R.id.first_option;
      MaterialTextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      MaterialTextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.third_option;
      MaterialTextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.fourth_option;
      MaterialTextView fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.fifth_option;
      MaterialTextView fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      return new DialogDateFilterBinding((BottomSheetRootLinearLayout) rootView, firstOption,
          secondOption, thirdOption, fourthOption, fifthOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
