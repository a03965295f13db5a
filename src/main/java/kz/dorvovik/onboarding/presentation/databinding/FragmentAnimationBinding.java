/*
 * Gives typed access to the views of the fragment_animation layout. Both inflate overloads build
 * the view tree and pass its root to bind, which checks the required children by id and returns a
 * binding that holds the root ConstraintLayout and its MotionLayout in final fields.
 */
package kz.dorvovik.onboarding.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout motionLayout;

  public FragmentAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater applies the parent's layout
    // parameters but still returns the layout's own root, which bind needs. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentAnimationBinding.bind(root);
  }

  @NonNull
  public static FragmentAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id that was looked up last, so breaking out of this block lets the
    // message below name the view that was missing.
    missingId: {
      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // This TextView must be present for binding to succeed, but no field keeps it.
      id = R.id.text_view_4;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentAnimationBinding((ConstraintLayout) rootView, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
