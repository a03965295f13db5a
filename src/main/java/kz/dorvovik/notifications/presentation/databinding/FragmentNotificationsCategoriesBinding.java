/*
 * Turns the fragment_notifications_categories layout into typed references. inflate creates the
 * views and bind then checks six children in a fixed order: card, placeholder, toolbar, list,
 * second Compose host, refresh layout. It returns a binding only when all six are found; otherwise
 * it throws an exception naming the first one missing. Only references are held, so the binding
 * lives as long as the view tree it was built from.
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

import com.google.android.material.card.MaterialCardView;

import kz.dorvovik.presentation.databinding.LayoutEmojiPlaceholderBinding;

public final class FragmentNotificationsCategoriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LayoutEmojiPlaceholderBinding emojiPlaceholder;
    /**
     * Holds the child whose ID is toolbar, even though the field is named mainCompose.
     */
    @NonNull
    public final ComposeView mainCompose;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the child whose ID is compose_view2; this is the second ComposeView, kept apart from
     * mainCompose.
     */
    @NonNull
    public final ComposeView topBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentNotificationsCategoriesBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView materialCardView, @NonNull LayoutEmojiPlaceholderBinding layoutEmojiPlaceholderBinding, @NonNull ComposeView composeView, @NonNull RecyclerView recyclerView, @NonNull ComposeView composeView2, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = constraintLayout;
        this.cardView = materialCardView;
        this.emojiPlaceholder = layoutEmojiPlaceholderBinding;
        this.mainCompose = composeView;
        this.recyclerView = recyclerView;
        this.topBar = composeView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNotificationsCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When the flag is false, the view only takes layout parameters from the parent and is
     * returned unattached. When the flag is true, the parent must be non-null, because addView is
     * called on it.
     */
    @NonNull
    public static FragmentNotificationsCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(/* R.layout.fragment_notifications_categories */ R.layout.fragment_notifications_categories, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNotificationsCategoriesBinding bind(@NonNull View view) {
        // id moves forward before each lookup, so the exception reports the first child in the
        // nesting order that was not found. For example, if both material_card_view and toolbar
        // are missing, only material_card_view is named.
        int id = R.id.material_card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.material_card_view);
        if (materialCardView != null) {
            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(view, R.id.placeholder_view);
            if (placeholderView != null) {
                // The placeholder child is wrapped in its own binding type instead of being stored
                // as a plain view.
                LayoutEmojiPlaceholderBinding bind = LayoutEmojiPlaceholderBinding.bind(placeholderView);
                id = R.id.toolbar;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (composeView != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.compose_view2;
                        // The cast happens at lookup, so a compose_view2 child of another type
                        // throws a ClassCastException rather than reaching the null check.
                        ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view2);
                        if (composeView2 != null) {
                            id = R.id.swipe_refresh_layout;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                            if (swipeRefreshLayout != null) {
                                // The root must be a ConstraintLayout, or this cast fails even
                                // though every child was found.
                                return new FragmentNotificationsCategoriesBinding((ConstraintLayout) view, materialCardView, bind, composeView, recyclerView, composeView2, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
