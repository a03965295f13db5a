package kz.dorvovik.notifications.presentation.databinding;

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

/**
 * Typed holder for the categories screen's views, with two separate ComposeViews (mainCompose and
 * topBar). Every field is non-null because bind fails rather than build a partial binding.
 */
public final class FragmentNotificationsCategoriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LayoutEmojiPlaceholderBinding emojiPlaceholder;
    @NonNull
    public final ComposeView mainCompose;
    @NonNull
    public final RecyclerView recyclerView;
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

    @NonNull
    public static FragmentNotificationsCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the inflated view stays the returned root. Attaching to
        // the parent happens only through the flag below.
        View view = layoutInflater.inflate(/* R.layout.fragment_notifications_categories */ 2131558517, viewGroup, false);
        // If z is true, viewGroup must not be null, or addView throws.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNotificationsCategoriesBinding bind(@NonNull View view) {
        // id tracks the view currently being looked up. Because the checks are nested and stop at
        // the first null, the thrown message names the earliest missing view in this order: card,
        // placeholder, main compose, list, top bar, refresh layout.
        int id = 2131362138;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362138);
        if (materialCardView != null) {
            id = 2131362358;
            View placeholderView = ViewBindings.findChildViewById(view, 2131362358);
            if (placeholderView != null) {
                // The included placeholder layout is wrapped in its own binding.
                LayoutEmojiPlaceholderBinding bind = LayoutEmojiPlaceholderBinding.bind(placeholderView);
                id = 2131362360;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362360);
                if (composeView != null) {
                    id = 2131362703;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362703);
                    if (recyclerView != null) {
                        id = 2131362811;
                        ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, 2131362811);
                        if (composeView2 != null) {
                            id = 2131362893;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131362893);
                            if (swipeRefreshLayout != null) {
                                // The root view must be a ConstraintLayout, otherwise this cast
                                // throws ClassCastException.
                                return new FragmentNotificationsCategoriesBinding((ConstraintLayout) view, materialCardView, bind, composeView, recyclerView, composeView2, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some required child was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
