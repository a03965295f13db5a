/*
 * Wraps the item_notification_category layout, whose root is itself a MenuItemWidget. bind does no
 * child lookups: it casts the given view and stores it twice.
 */
package kz.dorvovik.notifications.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.presentation.widget.MenuItemWidget;

public final class ItemNotificationCategoryBinding implements ViewBinding {
    @NonNull
    public final MenuItemWidget rootView;
    /**
     * Refers to the same object as rootView, because bind passes one widget for both parameters.
     */
    @NonNull
    public final MenuItemWidget menuItem;

    public ItemNotificationCategoryBinding(@NonNull MenuItemWidget menuItemWidget, @NonNull MenuItemWidget menuItemWidget2) {
        this.rootView = menuItemWidget;
        this.menuItem = menuItemWidget2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNotificationCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNotificationCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters only; when the flag is true it must be non-null,
        // since addView is called on it.
        View view = layoutInflater.inflate(/* R.layout.item_notification_category */ R.layout.item_notification_category, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemNotificationCategoryBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView. A non-null view
        // that is not a MenuItemWidget fails at the cast instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MenuItemWidget menuItemWidget = (MenuItemWidget) view;
        return new ItemNotificationCategoryBinding(menuItemWidget, menuItemWidget);
    }
}
