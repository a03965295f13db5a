/*
 * Binds layout_main_page, the main page included by FragmentVisaAliasMainBinding, and exposes
 * three MenuItemWidget rows and a SwitchMaterial. bind checks nine ids in a fixed order and keeps
 * only these four views; the two cards and three text views are required but not stored. The first
 * id that cannot be found is named in a NullPointerException. inflate creates the tree and then
 * runs the same bind.
 */
package kz.dorvovik.visaAliasImpl.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.MenuItemWidget;

public final class LayoutMainPageBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so a root of
     * any other type throws ClassCastException there.
     */
    public final ConstraintLayout root;
    public final MenuItemWidget firstMenuItem;
    public final MenuItemWidget secondMenuItem;
    /**
     * Holds whatever view carries the modal_cancel_button id, which must be a MenuItemWidget.
     */
    public final MenuItemWidget thirdMenuItem;
    public final SwitchMaterial switchMaterial;

    public LayoutMainPageBinding(ConstraintLayout root, MenuItemWidget firstMenuItem,
            MenuItemWidget secondMenuItem, MenuItemWidget thirdMenuItem, SwitchMaterial switchMaterial) {
        this.root = root;
        this.firstMenuItem = firstMenuItem;
        this.secondMenuItem = secondMenuItem;
        this.thirdMenuItem = thirdMenuItem;
        this.switchMaterial = switchMaterial;
    }

    @NonNull
    public static LayoutMainPageBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, and checks stop at the first failure. Example: if both
        // view_6 and switch_material are absent, the nesting ends at view_6, and only view_6
        // appears in the message.
        int id = R.id.view_5;
        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.view_5) != null) {
            id = R.id.view_6;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.view_6) != null) {
                id = R.id.first_menu_item;
                MenuItemWidget firstMenuItem = (MenuItemWidget) ViewBindings.findChildViewById(view, R.id.first_menu_item);
                if (firstMenuItem != null) {
                    id = R.id.second_menu_item;
                    MenuItemWidget secondMenuItem = (MenuItemWidget) ViewBindings.findChildViewById(view, R.id.second_menu_item);
                    if (secondMenuItem != null) {
                        // The modal_cancel_button id fills thirdMenuItem and is cast to
                        // MenuItemWidget.
                        id = R.id.modal_cancel_button;
                        MenuItemWidget thirdMenuItem = (MenuItemWidget) ViewBindings.findChildViewById(view, R.id.modal_cancel_button);
                        if (thirdMenuItem != null) {
                            id = R.id.view_2;
                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_2) != null) {
                                id = R.id.switch_material;
                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.switch_material);
                                if (switchMaterial != null) {
                                    id = R.id.view_7;
                                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_7) != null) {
                                        id = R.id.view_8;
                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_8) != null) {
                                            // Reached only when all nine lookups succeed: two
                                            // cards, three menu items, three text views and the
                                            // switch.
                                            return new LayoutMainPageBinding((ConstraintLayout) view, firstMenuItem,
                                                    secondMenuItem, thirdMenuItem, switchMaterial);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. id holds the last id assigned, which is the one whose
        // lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // The group only supplies layout params; the view is added below only on request, which
        // needs a non-null group.
        View view = inflater.inflate(R.layout.layout_main_page, group, false);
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
