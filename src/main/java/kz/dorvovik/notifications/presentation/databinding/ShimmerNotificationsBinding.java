/*
 * Inflates the shimmer_notifications layout and wraps its root without looking up any children, so
 * any layout with a ConstraintLayout root binds successfully.
 */
package kz.dorvovik.notifications.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ShimmerNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ShimmerNotificationsBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShimmerNotificationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShimmerNotificationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that attaching follows the flag. A true flag with a
        // null parent fails at addView.
        View view = layoutInflater.inflate(/* R.layout.shimmer_notifications */ R.layout.shimmer_notifications, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ShimmerNotificationsBinding bind(@NonNull View view) {
        // A null view throws with the message rootView; a root that is not a ConstraintLayout
        // throws a ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ShimmerNotificationsBinding((ConstraintLayout) view);
    }
}
