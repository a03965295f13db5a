/*
 * Holds typed references to the views of the activity_container layout so callers need not look
 * them up again. Either inflate overload inflates the layout and passes the result to bind. bind
 * looks up four required children beneath a CoordinatorLayout root and fails at once if any is
 * absent, and getRoot then hands back that root. The fields are final and set once in the
 * constructor, so a binding always reflects the view tree it was built from.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityContainerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final FrameLayout contentContainer;

    public final FrameLayout fragmentContainer;

    public final MaterialToolbar toolbar;

    /**
     * bind fills fragmentContainer from the child with ID toolbar_bar_id and toolbar from the
     * child with ID compose_view; the other arguments map to fields of the same kind.
     */
    public ActivityContainerBinding(@NonNull CoordinatorLayout rootValue, AppBarLayout toolbarBarValue, FrameLayout contentContainerValue, FrameLayout fragmentContainerValue, MaterialToolbar toolbarValue) {
        rootView = rootValue;
        appBar = toolbarBarValue;
        contentContainer = contentContainerValue;
        fragmentContainer = fragmentContainerValue;
        toolbar = toolbarValue;
    }

    @NonNull
    public static ActivityContainerBinding bind(@NonNull View view) {
        // Children are checked in the order app_bar_layout, content_container_id, toolbar_bar_id,
        // compose_view. The first one missing throws a NullPointerException whose message ends
        // with its resource name, for example ...:id/app_bar_layout, and later IDs are not
        // checked.
        AppBarLayout appBarId = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarId != null) {
            // The root is cast only after the app bar is found, so a root that is not a
            // CoordinatorLayout fails with ClassCastException only once that child exists.
            CoordinatorLayout rootViewCasted = (CoordinatorLayout) view;
            FrameLayout contentContainerId = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content_container_id);
            if (contentContainerId != null) {
                FrameLayout fragmentContainerId = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbar_bar_id);
                if (fragmentContainerId != null) {
                    MaterialToolbar toolbarId = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.compose_view);
                    if (toolbarId != null) {
                        return new ActivityContainerBinding(rootViewCasted, appBarId, contentContainerId, fragmentContainerId, toolbarId);
                    }
                    int i = R.id.compose_view;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int i = R.id.toolbar_bar_id;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = R.id.content_container_id;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = R.id.app_bar_layout;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the inflater build layout params for that
        // parent while the view is added by hand below. When attachToRoot is true, root must be
        // non-null or addView throws.
        View rootView = inflater.inflate(R.layout.activity_container, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
