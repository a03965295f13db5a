/*
 * Gives typed access to the dialog_answer_qna layout, a bottom sheet holding a button and a frame
 * around a web view. inflate builds the view tree and hands the root to bind. bind looks up the
 * three children in a fixed order and fails on the first missing one with a NullPointerException
 * naming its id. The finished binding keeps the root and each child as final fields.
 */
package kz.dorvovik.feature_qna.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;

public final class DialogAnswerQnaBinding implements ViewBinding {
  @NonNull
  public final BottomSheetRootLinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout layoutWebView;

  @NonNull
  public final WebView webView;

  public DialogAnswerQnaBinding(@NonNull BottomSheetRootLinearLayout rootView,
      @NonNull MaterialButton button, @NonNull FrameLayout layoutWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.layoutWebView = layoutWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and the parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_answer_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerQnaBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.text_view;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_id;
      FrameLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      // The web view is checked last, so if several children are absent the exception names the
      // earliest one in this order.
      id = R.id.web_view_id;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a BottomSheetRootLinearLayout.
      return new DialogAnswerQnaBinding((BottomSheetRootLinearLayout) rootView, button,
          layoutWebView, webView);
    }
    // Reports the full resource name of whichever id the lookup stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
