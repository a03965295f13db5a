/*
 * Inflates the item_notification layout and checks, in order, that five children exist: view_17,
 * view_18, title_text_id, view_19 and title_text. It returns a binding that keeps only the
 * FrameLayout root, so the checks are the only thing tying this class to those children.
 */
package kz.dorvovik.notifications.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemNotificationBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters only; it must be non-null when the flag is true,
        // since addView is called on it.
        View view = layoutInflater.inflate(/* R.layout.item_notification */ R.layout.item_notification, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        // id is advanced before each lookup, so the error names the first child missing in this
        // order. For example, if view_18 is absent, the message names view_18 even when later
        // children are also gone. Each child is cast at lookup, so a child of the wrong type
        // throws a ClassCastException instead.
        int id = R.id.view_17;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.view_17) != null) {
            id = R.id.view_18;
            if ((IconView) ViewBindings.findChildViewById(view, R.id.view_18) != null) {
                id = R.id.title_text_id;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title_text_id) != null) {
                    id = R.id.view_19;
                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_19) != null) {
                        id = R.id.title_text;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.title_text) != null) {
                            return new ItemNotificationBinding((FrameLayout) view);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
