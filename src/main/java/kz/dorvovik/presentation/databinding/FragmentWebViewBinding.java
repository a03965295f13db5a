/*
 * Binds the fragment_web_view layout: a CoordinatorLayout root with an app bar, a toolbar and a
 * WebView, all kept as fields. bind checks them in nested if/else branches and throws for the
 * first ID that is absent. inflate always inflates the view unattached and then calls bind, adding
 * the view to root only on request.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWebViewBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    /**
     * bind supplies the view found under app_bar_layout as appBar, the one under compose_view as
     * toolbar, and the one under web_view_id as webView.
     */
    public FragmentWebViewBinding(@NonNull CoordinatorLayout rootValue, AppBarLayout toolbarBarValue, MaterialToolbar toolbarValue, WebView webViewValue) {
        rootView = rootValue;
        appBar = toolbarBarValue;
        toolbar = toolbarValue;
        webView = webViewValue;
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        // The order is app_bar_layout, compose_view, web_view_id. A layout that lacks both the
        // toolbar and the WebView reports only compose_view.
        AppBarLayout appBarId = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarId != null) {
            MaterialToolbar toolbarId = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.compose_view);
            if (toolbarId != null) {
                WebView webViewId = (WebView) ViewBindings.findChildViewById(view, R.id.web_view_id);
                if (webViewId != null) {
                    // The root cast runs after every child is found, so a wrong root type shows up
                    // only for a layout that is otherwise complete.
                    CoordinatorLayout rootViewCasted = (CoordinatorLayout) view;
                    return new FragmentWebViewBinding(rootViewCasted, appBarId, toolbarId, webViewId);
                } else {
                    int i = R.id.web_view_id;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                int i = R.id.compose_view;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            int i = R.id.app_bar_layout;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater build matching layout params even though the view is not
        // attached here.
        View rootView = inflater.inflate(R.layout.fragment_web_view, root, false);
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
