/*
 * Checks the base_navigation_activity layout and wraps its ConstraintLayout root. bind requires
 * five children to be present with the expected types, but keeps only the root, so callers that
 * need a child must look it up again from getRoot. The inflate overloads always inflate the view
 * unattached and then hand the tree to bind.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BaseNavigationActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The only state is the root. The constructor does no checks, so passing a view to it directly
     * skips the child checks done in bind.
     */
    public BaseNavigationActivityBinding(@NonNull ConstraintLayout rootValue) {
        rootView = rootValue;
    }

    @NonNull
    public static BaseNavigationActivityBinding bind(@NonNull View view) {
        // Lookups run app_bar_layout, bottom_navigation_id, nav_host_fragment_activity_main,
        // toolbar_bar_id, compose_view. Each result is cast to the expected widget type, so a view
        // of the wrong class throws ClassCastException, while an absent one throws a
        // NullPointerException carrying the ID's resource name.
        AppBarLayout appBarId = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarId != null) {
            BottomNavigationView bottomNavigationId = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation_id);
            if (bottomNavigationId != null) {
                FragmentContainerView navHostFragmentId = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_activity_main);
                if (navHostFragmentId != null) {
                    FrameLayout toolbarBarId = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbar_bar_id);
                    if (toolbarBarId != null) {
                        // The root is cast only once four children have been found, and before the
                        // last lookup.
                        ConstraintLayout rootViewCasted = (ConstraintLayout) view;
                        MaterialToolbar toolbarId = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.compose_view);
                        if (toolbarId != null) {
                            // The five child references found above are dropped here; only the
                            // cast root reaches the binding.
                            return new BaseNavigationActivityBinding(rootViewCasted);
                        }
                        int i = R.id.compose_view;
                        String missingId = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int i = R.id.toolbar_bar_id;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int i = R.id.nav_host_fragment_activity_main;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = R.id.bottom_navigation_id;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = R.id.app_bar_layout;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaseNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseNavigationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached, so attachToRoot true with a null root fails at addView
        // rather than inside the inflater.
        View rootView = inflater.inflate(R.layout.base_navigation_activity, root, false);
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
