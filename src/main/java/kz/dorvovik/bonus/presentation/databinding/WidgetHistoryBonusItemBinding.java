/*
 * Binds one row of the bonus history list: a ConstraintLayout root that contains a Barrier, three
 * MaterialTextViews, two IconViews and a FrameLayout. inflate creates the row and hands it to
 * bind. bind walks the seven required ids in a nested chain, keeps none of the children and wraps
 * the root. A layout that lacks any of these ids fails with a NullPointerException naming the
 * first absent one.
 */
package kz.dorvovik.bonus.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class WidgetHistoryBonusItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public WidgetHistoryBonusItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetHistoryBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetHistoryBonusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only while attachToParent is false; otherwise the next lines call
        // parent.addView on it.
        View root = inflater.inflate(R.layout.widget_history_bonus_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetHistoryBonusItemBinding bind(@NonNull View rootView) {
        // Because the checks are nested, later ids are never looked up once one fails. i is
        // overwritten just before each lookup, so the exception always reports the id that failed.
        int i = R.id.view_32;
        if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.view_32)) != null) {
            i = R.id.view;
            if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.view)) != null) {
                i = R.id.status_text;
                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.status_text)) != null) {
                    i = R.id.status_icon;
                    // IconView comes from the kz.dorvovik.presentation.widget package, and the
                    // cast needs the found view to be of that class.
                    if (((IconView) ViewBindings.findChildViewById(rootView, R.id.status_icon)) != null) {
                        i = R.id.icon;
                        if (((IconView) ViewBindings.findChildViewById(rootView, R.id.icon)) != null) {
                            i = R.id.icon_container;
                            if (((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.icon_container)) != null) {
                                i = R.id.title;
                                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                                    // No child references are passed on, so callers have to go
                                    // through getRoot to reach the row's views.
                                    return new WidgetHistoryBonusItemBinding((ConstraintLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
