/*
 * Inflates the item_date layout and checks that its view_21 text child exists. The binding keeps
 * only the root, so callers reach any child through the root themselves.
 */
package kz.dorvovik.notifications.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemDateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ItemDateBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters only; when the flag is true it must be non-null,
        // since addView is called on it.
        View view = layoutInflater.inflate(/* R.layout.item_date */ R.layout.item_date, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDateBinding bind(@NonNull View view) {
        // view_21 is checked only for presence and is not stored. If it is absent, the exception
        // message carries its resource name. The root must be a FrameLayout for the cast below to
        // succeed.
        int id = R.id.view_21;
        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_21) != null) {
            return new ItemDateBinding((FrameLayout) view);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
