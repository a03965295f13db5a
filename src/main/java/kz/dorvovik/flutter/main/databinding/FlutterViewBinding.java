/*
 * Turns the flutter_view layout into a typed binding whose root is itself a FlutterView: inflate
 * builds the view and optionally adds it to a parent, then bind casts the root and stores it as
 * both rootView and flutterView.
 */
package kz.dorvovik.flutter.main.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.flutter.embedding.android.FlutterView;

public final class FlutterViewBinding implements ViewBinding {
  @NonNull
  public final FlutterView rootView;

  @NonNull
  public final FlutterView flutterView;

  public FlutterViewBinding(@NonNull FlutterView rootView, @NonNull FlutterView flutterView) {
    this.rootView = rootView;
    this.flutterView = flutterView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlutterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlutterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flutter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlutterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a FlutterView.
    FlutterView flutterView = (FlutterView) rootView;

    return new FlutterViewBinding((FlutterView) rootView, flutterView);
  }
}
