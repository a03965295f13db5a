/*
 * Binds the first-time card screen, whose root is a LinearLayout. bind checks nine required
 * children in a fixed order and binds two of them through their own nested binding classes. It
 * builds the binding only when all nine exist; otherwise the first missing id is reported in a
 * NullPointerException. The inflate overloads create the view tree from the layout, route through
 * bind, and attach to a parent only on request.
 */
package kz.dorvovik.card.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kz.dorvovik.google_pay.databinding.AddToGooglepayButtonBinding;
import kz.dorvovik.presentation.databinding.IncludeVirtualCardBinding;

/**
 * Keeps four references: buttonToTopup, ivClose, the nested Google Pay button binding and the root. The
 * other required views are only checked.
 */
public final class FragmentFirstTimeBinding implements ViewBinding {
    public final MaterialButton buttonToTopup;
    /**
     * This holds a binding object, not a view: the one AddToGooglepayButtonBinding.bind returns
     * for the child found under R.id.google_pay_button_view.
     */
    public final AddToGooglepayButtonBinding inclAddGoogle;
    public final ImageView ivClose;
    public final LinearLayout rootView;

    public FragmentFirstTimeBinding(LinearLayout rootView, MaterialButton buttonToTopup, AddToGooglepayButtonBinding inclAddGoogle, ImageView ivClose) {
        this.rootView = rootView;
        this.buttonToTopup = buttonToTopup;
        this.inclAddGoogle = inclAddGoogle;
        this.ivClose = ivClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout and ids here resolve through kz.dorvovik.R, while the other bindings shown use
        // kz.galritro.verilive.sdk.R.
        View root = inflater.inflate(R.layout.fragment_first_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstTimeBinding bind(@NonNull View rootView) {
        int i = R.id.app_bar_layout;
        if (((AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout)) != null) {
            i = R.id.material_button;
            // Kept in a local because it becomes buttonToTopup and has to survive the nested
            // checks below.
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.material_button);
            if (materialButton != null) {
                i = R.id.content_container;
                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_container)) != null) {
                    i = R.id.google_pay_button_view;
                    View googlePayButtonView = ViewBindings.findChildViewById(rootView, R.id.google_pay_button_view);
                    if (googlePayButtonView != null) {
                        // The nested bind runs as soon as its child is found, before the remaining
                        // siblings are checked. It therefore executes even when a later sibling
                        // turns out to be missing and this bind throws.
                        AddToGooglepayButtonBinding addToGooglepayButtonBindingBind = AddToGooglepayButtonBinding.bind(googlePayButtonView);
                        i = R.id.the_view;
                        View virtualCardView = ViewBindings.findChildViewById(rootView, R.id.the_view);
                        if (virtualCardView != null) {
                            // The returned binding is dropped, so the virtual card include is
                            // required and bound but not exposed as a field.
                            IncludeVirtualCardBinding.bind(virtualCardView);
                            i = R.id.image_view_2;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_2);
                            if (imageView != null) {
                                i = R.id.toolbar_container;
                                if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_container)) != null) {
                                    i = R.id.view_3;
                                    // Checked as a plain View with no cast, so a view of any type
                                    // with this id meets the requirement.
                                    if (ViewBindings.findChildViewById(rootView, R.id.view_3) != null) {
                                        i = R.id.compose_view;
                                        if (((MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.compose_view)) != null) {
                                            // The constructor takes (root, buttonToTopup, inclAddGoogle,
                                            // ivClose), which differs from the field declaration
                                            // order.
                                            return new FragmentFirstTimeBinding((LinearLayout) rootView, materialButton, addToGooglepayButtonBindingBind, imageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With nine checks, i can hold any of the nine ids. For example, a layout that has the six
        // earlier children but lacks toolbar_container reports R.id.toolbar_container.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
