/*
 * Binds fragment_web_view_universal so its fragment can reach the toolbar ComposeView and the
 * WebView. Unlike the row bindings, its constructor and rootView field are public, and getRoot
 * returns the root typed as View. bind looks up the toolbar first, then the web view, throwing
 * with the missing view's resource name on the first gap.
 */
package kz.dorvovik.webview.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.webview.presentation.R;

/**
 * The toolbar is a ComposeView above the web view; WebViewFragment sets its content and hides it
 * when the page has no title.
 */
public final class FragmentWebViewUniversalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView inclToolbar;

    @NonNull
    public final WebView wvWebView;

    /**
     * Being public, the constructor lets code build the binding from views it already holds,
     * without any id checks.
     */
    public FragmentWebViewUniversalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView inclToolbar, @NonNull WebView wvWebView) {
        this.rootView = rootView;
        this.inclToolbar = inclToolbar;
        this.wvWebView = wvWebView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewUniversalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewUniversalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes parent's layout params here; when attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_web_view_universal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewUniversalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.incl_toolbar;
            ComposeView inclToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inclToolbar == null) {
                break missingId;
            }

            id = R.id.wv_web_view;
            WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
            if (wvWebView == null) {
                break missingId;
            }

            return new FragmentWebViewUniversalBinding((ConstraintLayout) rootView, inclToolbar,
                    wvWebView);
        }
        // Reached only by a break; id then holds the resource id of the view that was not found,
        // e.g. wv_web_view when only the web view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
