/*
 * Binds fragment_visa_alias_main, a ConstraintLayout holding two included pages and a Compose
 * toolbar. bind finds the root of each include and passes it to LayoutMainPageBinding.bind or
 * LayoutSetupPageBinding.bind, then stores the resulting holders as fields. Those nested binds
 * therefore check their own required children, and any failure there throws their own
 * NullPointerException before this class looks at later views.
 */
package kz.dorvovik.visaAliasImpl.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVisaAliasMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LayoutMainPageBinding inclMainPage;
    public final LayoutSetupPageBinding inclSetupPage;
    public final ComposeView inclToolbar;

    public FragmentVisaAliasMainBinding(ConstraintLayout root, LayoutMainPageBinding inclMainPage,
            LayoutSetupPageBinding inclSetupPage, ComposeView inclToolbar) {
        this.root = root;
        this.inclMainPage = inclMainPage;
        this.inclSetupPage = inclSetupPage;
        this.inclToolbar = inclToolbar;
    }

    @NonNull
    public static FragmentVisaAliasMainBinding bind(@NonNull View view) {
        // Here id starts at main_page_view and is changed only after a later lookup fails, to
        // setup_page_view or toolbar. Either way it names the view that was missing.
        int id = R.id.main_page_view;
        View mainPageView = ViewBindings.findChildViewById(view, R.id.main_page_view);
        if (mainPageView != null) {
            // The main page is fully bound before the setup page is looked up, so a missing child
            // inside the main page is reported even when setup_page_view is also absent.
            LayoutMainPageBinding mainPageBinding = LayoutMainPageBinding.bind(mainPageView);
            View setupPageView = ViewBindings.findChildViewById(view, R.id.setup_page_view);
            if (setupPageView != null) {
                LayoutSetupPageBinding setupPageBinding = LayoutSetupPageBinding.bind(setupPageView);
                // The toolbar id must resolve to a ComposeView. A missing toolbar is reported only
                // after both pages have bound without error.
                ComposeView inclToolbar = (ComposeView) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (inclToolbar != null) {
                    return new FragmentVisaAliasMainBinding((ConstraintLayout) view, mainPageBinding,
                            setupPageBinding, inclToolbar);
                }
                id = R.id.toolbar;
            } else {
                id = R.id.setup_page_view;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentVisaAliasMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVisaAliasMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The group only supplies layout params; the view is attached below when asked, which
        // needs a non-null group.
        View view = inflater.inflate(R.layout.fragment_visa_alias_main, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
