package kz.dorvovik.notifications.presentation.databinding;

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

/**
 * Binding for a notification row. bind requires five children to exist, but only the root
 * FrameLayout is stored.
 */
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
        View view = layoutInflater.inflate(/* R.layout.item_notification */ 2131558569, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        // id is updated before each lookup. Checks stop at the first null, so the exception names
        // the first missing child in this order: the container, the icon, then three text views.
        int id = 2131362112;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362112) != null) {
            id = 2131362387;
            if ((IconView) ViewBindings.findChildViewById(view, 2131362387) != null) {
                id = 2131363006;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131363006) != null) {
                    id = 2131363014;
                    if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131363014) != null) {
                        id = 2131363015;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131363015) != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException.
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
