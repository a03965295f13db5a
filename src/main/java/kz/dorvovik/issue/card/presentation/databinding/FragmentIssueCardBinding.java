/*
 * Inflates the issue-card layout and exposes the root LinearLayout, two buttons and a ComposeView
 * as typed fields. Both inflate overloads end in bind, which checks nine child IDs in a fixed
 * order. It builds the binding only when every one of them is found. The first missing ID stops
 * bind with an exception that names it. On the way, the included virtual-card view goes to
 * IncludeVirtualCardBinding.bind, so that view's own required children are checked too, though the
 * nested binding is not stored.
 */
package kz.dorvovik.issue.card.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kz.dorvovik.presentation.databinding.IncludeVirtualCardBinding;

public final class FragmentIssueCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton buttonWhy;

    @NonNull
    public final ComposeView composeView;

    public FragmentIssueCardBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialButton buttonWhy,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.button = button;
        this.buttonWhy = buttonWhy;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_issue_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The app bar, content container, toolbar container, view_3 and toolbar title are only
            // checked for presence; their references are dropped once found.
            id = R.id.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.text_view;
            // The view with ID text_view must be a MaterialButton, since the generic lookup result
            // is cast by this assignment and another widget type throws ClassCastException.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_why;
            MaterialButton buttonWhy = ViewBindings.findChildViewById(rootView, id);
            if (buttonWhy == null) {
                break missingId;
            }

            id = R.id.content_container;
            // content_container must be a MotionLayout in this layout for the cast in this
            // assignment to succeed.
            MotionLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.the_view;
            View theView = ViewBindings.findChildViewById(rootView, id);
            if (theView == null) {
                break missingId;
            }

            // Validates the included card's required children now; the returned binding is
            // discarded, so this binding exposes none of the included card's views.
            IncludeVirtualCardBinding.bind(theView);

            id = R.id.toolbar_container;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.view_3;
            // theView is reused for view_3 once the include has been checked, because only
            // presence matters from here on.
            theView = ViewBindings.findChildViewById(rootView, id);
            if (theView == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Casting assumes the layout's root element is a LinearLayout; the lookups above
            // search the root's children and never check the root's own type.
            return new FragmentIssueCardBinding((LinearLayout) rootView, button,
                    buttonWhy, composeView);
        }
        // id still holds the last ID assigned before the break, which is always the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
