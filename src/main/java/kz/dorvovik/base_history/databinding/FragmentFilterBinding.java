/*
 * Binds the filter screen layout to typed references for its apply button, header icon and title,
 * a container, a list, an empty-state text and a Compose host. inflate builds the view tree and
 * passes its root to bind. bind looks up the seven children in a fixed order and either returns a
 * holder with all of them or throws a NullPointerException naming the first one missing. The root
 * is cast to ConstraintLayout, so a layout with another root type fails with a ClassCastException
 * after every child is found.
 */
package kz.dorvovik.base_history.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final ComposeView composeView;

  public FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull ImageView icon,
      @NonNull MaterialTextView titleText, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView emptyText,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.icon = icon;
    this.titleText = titleText;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflated root gets layout parameters from parent but is
    // not yet attached. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; each failed lookup breaks out of the labeled block with id
    // still set, so the code after it can turn that id into a resource name for the error.
    int id;
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The lookups use ids such as icon_3 and title_text_11 while the fields use other names, so
      // renaming either side means editing the matching line here.
      id = R.id.icon_3;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text_11;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container_4;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view_5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentFilterBinding((ConstraintLayout) rootView, applyButton, icon, titleText,
          container, recyclerView, emptyText, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
