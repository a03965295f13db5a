/*
 * Checks the dialog_bottom_sheet_webview layout and wraps its BottomSheetRootLinearLayout root.
 * Three children are required: a Button, a FrameLayout and an ObservableWebView. bind checks them
 * in turn and throws for the first one absent, and on success keeps only the root. getRoot returns
 * that root, so each child has to be found again by ID.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.widget.BottomSheetRootLinearLayout;
import kz.dorvovik.presentation.widget.ObservableWebView;

public final class DialogBottomSheetWebviewBinding implements ViewBinding {
    public final BottomSheetRootLinearLayout rootView;

    public DialogBottomSheetWebviewBinding(@NonNull BottomSheetRootLinearLayout rootValue) {
        rootView = rootValue;
    }

    @NonNull
    public static DialogBottomSheetWebviewBinding bind(@NonNull View view) {
        // The order is action_button_id, toolbar_bar_id, web_view_id. If both the button and the
        // web view were missing, only the button's ID would appear in the exception.
        Button actionButtonId = (Button) ViewBindings.findChildViewById(view, R.id.action_button_id);
        if (actionButtonId != null) {
            FrameLayout toolbarBarId = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbar_bar_id);
            if (toolbarBarId != null) {
                ObservableWebView webViewId = (ObservableWebView) ViewBindings.findChildViewById(view, R.id.web_view_id);
                if (webViewId != null) {
                    // The root cast comes last, so a root of another class surfaces as
                    // ClassCastException only after all children pass.
                    return new DialogBottomSheetWebviewBinding((BottomSheetRootLinearLayout) view);
                }
                int i = R.id.web_view_id;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = R.id.toolbar_bar_id;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = R.id.action_button_id;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated unattached; it is attached through addView only when the
        // caller asks for it.
        View rootView = inflater.inflate(R.layout.dialog_bottom_sheet_webview, root, false);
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
