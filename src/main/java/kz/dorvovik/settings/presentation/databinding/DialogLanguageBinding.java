/*
 * Binds the dialog_language layout, a BottomSheetRootLinearLayout root holding one RecyclerView,
 * to typed fields. inflate builds the tree and delegates to bind, which fails with a
 * NullPointerException naming language_list when that view is absent.
 */
package kz.dorvovik.settings.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  public DialogLanguageBinding(@NonNull BottomSheetRootLinearLayout rootView,
      @NonNull RecyclerView languageList) {
    this.rootView = rootView;
    this.languageList = languageList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only name language_list when the block is left by break.
    missingId: {
      id = R.id.language_list;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      // The root must be a BottomSheetRootLinearLayout, or the cast throws ClassCastException.
      return new DialogLanguageBinding((BottomSheetRootLinearLayout) rootView, languageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
