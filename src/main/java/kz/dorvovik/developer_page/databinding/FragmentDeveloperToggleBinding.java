/*
 * Inflates the developer toggle layout and binds its toolbar and an inner LinearLayout by id.
 * inflate passes the inflated root to bind, which checks the toolbar first and then the inner
 * layout, throwing with the resource name of the first id it cannot find. The root must be a
 * LinearLayout because bind casts it to one.
 */
package kz.dorvovik.developer_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.dorvovik.presentation.databinding.LayoutToolbarBinding;
import kz.galritro.verilive.sdk.R;

public final class FragmentDeveloperToggleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @NonNull
    public final LinearLayout linearLayout;

    public FragmentDeveloperToggleBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutToolbarBinding toolbar, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeveloperToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperToggleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root rather than the parent; attaching is
        // done by hand, and a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_developer_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeveloperToggleBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // id is assigned before each lookup so that after a break it still holds the id that
            // was not found.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped in its own binding, which checks the toolbar's children and
            // may throw before the inner layout is looked up.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            // The inner layout is looked up under the id linear.
            id = R.id.linear;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; a root that is not a LinearLayout
            // fails this cast with ClassCastException.
            return new FragmentDeveloperToggleBinding((LinearLayout) rootView, binding_toolbar,
                    linearLayout);
        }
        // Builds the error text from the full resource name of the missing id, so a missing inner
        // layout is reported by the name of the id linear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
