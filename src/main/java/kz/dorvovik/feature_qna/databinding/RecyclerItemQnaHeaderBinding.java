/*
 * Binds the recycler_item_qna_header layout, whose root is a lone TextView. bind just casts that
 * view and stores it as both the root and tvHeader. inflate builds the view from the resource and
 * passes it to bind.
 */
package kz.dorvovik.feature_qna.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecyclerItemQnaHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  public RecyclerItemQnaHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemQnaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemQnaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a null parent fails at addView. Otherwise the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.recycler_item_qna_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemQnaHeaderBinding bind(@NonNull View rootView) {
    // The null check is explicit because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    TextView tvHeader = (TextView) rootView;

    return new RecyclerItemQnaHeaderBinding(tvHeader, tvHeader);
  }
}
