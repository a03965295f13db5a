package kz.dorvovik.presentation.databinding;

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

/**
 * Only the root is kept, yet bind still requires five children. The layout must keep them even
 * though no field exposes them.
 */
public final class BaseNavigationActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public BaseNavigationActivityBinding(@NonNull ConstraintLayout rootValue) {
        rootView = rootValue;
    }

    /**
     * Lookup order is app bar, bottom navigation, nav host, the FrameLayout, then toolbar. The
     * first missing one throws a NullPointerException with its resource name.
     */
    @NonNull
    public static BaseNavigationActivityBinding bind(@NonNull View view) {
        AppBarLayout appBarId = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361962);
        if (appBarId != null) {
            BottomNavigationView bottomNavigationId = (BottomNavigationView) ViewBindings.findChildViewById(view, 2131362007);
            if (bottomNavigationId != null) {
                FragmentContainerView navHostFragmentId = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362556);
                if (navHostFragmentId != null) {
                    FrameLayout toolbarBarId = (FrameLayout) ViewBindings.findChildViewById(view, 2131362679);
                    if (toolbarBarId != null) {
                        // The cast to ConstraintLayout comes after four child checks. A missing
                        // child is therefore reported before a wrong root type is.
                        ConstraintLayout rootViewCasted = (ConstraintLayout) view;
                        MaterialToolbar toolbarId = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131362965);
                        if (toolbarId != null) {
                            return new BaseNavigationActivityBinding(rootViewCasted);
                        }
                        int i = 2131362965;
                        String missingId = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int i = 2131362679;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int i = 2131362556;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = 2131362007;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = 2131361962;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaseNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Root is still passed to the inflater so it can build layout params. It must be non-null when
     * attachToRoot is true.
     */
    @NonNull
    public static BaseNavigationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(2131558434, root, false);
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
