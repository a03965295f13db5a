/*
 * Turns the fragment_notifications layout into typed references. inflate builds the view tree and
 * passes it to bind, which looks up each required child by ID and either returns a binding holding
 * them or throws an exception naming the first one that is absent. Callers then use the fields to
 * reach the placeholder, the Compose host, the list and the refresh container, and use getRoot as
 * the fragment's view.
 */
package kz.dorvovik.notifications.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.databinding.LayoutEmojiPlaceholderBinding;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LayoutEmojiPlaceholderBinding emojiPlaceholder;
    /**
     * Holds the child whose ID is toolbar; the field name and the ID differ.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the child whose ID is swipe_refresh_layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentNotificationsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LayoutEmojiPlaceholderBinding layoutEmojiPlaceholderBinding, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = constraintLayout;
        this.emojiPlaceholder = layoutEmojiPlaceholderBinding;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater so the root gets layout parameters that suit it, but
     * attaching is left to the flag. When the flag is true the parent must be non-null, because
     * addView is called on it directly.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(/* R.layout.fragment_notifications */ R.layout.fragment_notifications, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        // id is set before each lookup, so when a lookup returns null the nested ifs fall through
        // with id still naming that view. For example, a missing recycler_view leaves id at
        // R.id.recycler_view, and the message ends with that resource name.
        int id = R.id.placeholder_view;
        View placeholderView = ViewBindings.findChildViewById(view, R.id.placeholder_view);
        if (placeholderView != null) {
            LayoutEmojiPlaceholderBinding bind = LayoutEmojiPlaceholderBinding.bind(placeholderView);
            id = R.id.toolbar;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (composeView != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.view_20;
                    // The view_20 child must be present for binding to succeed, but it is only
                    // checked and is not kept in any field.
                    if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.view_20)) != null) {
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                        if (swipeRefreshLayout != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // fails here with a ClassCastException rather than the missing-view
                            // error.
                            return new FragmentNotificationsBinding((ConstraintLayout) view, bind, composeView, recyclerView, swipeRefreshLayout);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
