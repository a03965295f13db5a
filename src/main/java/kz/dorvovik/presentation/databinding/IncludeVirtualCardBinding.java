package kz.dorvovik.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Only the root is kept. bind still requires two LinearLayouts and six MaterialTextViews to be
 * present in the layout.
 */
public final class IncludeVirtualCardBinding implements ViewBinding {
    public final FrameLayout rootView;

    public IncludeVirtualCardBinding(@NonNull FrameLayout rootValue) {
        rootView = rootValue;
    }

    /**
     * Eight children are checked one after another. The first missing one throws a
     * NullPointerException with its resource name and stops the rest, so a layout with several
     * gaps reports just one.
     */
    @NonNull
    public static IncludeVirtualCardBinding bind(@NonNull View view) {
        LinearLayout bannerFrontId = (LinearLayout) ViewBindings.findChildViewById(view, 2131362411);
        if (bannerFrontId != null) {
            LinearLayout bannerRearId = (LinearLayout) ViewBindings.findChildViewById(view, 2131362412);
            if (bannerRearId != null) {
                // Each of the six text IDs must resolve to a MaterialTextView. Any other view type
                // fails its cast with ClassCastException before later IDs are checked.
                MaterialTextView cardIdId = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362925);
                if (cardIdId != null) {
                    MaterialTextView cardIdFrontId = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362926);
                    if (cardIdFrontId != null) {
                        MaterialTextView cardNumberId = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362927);
                        if (cardNumberId != null) {
                            MaterialTextView cardNumberFrontId = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362928);
                            if (cardNumberFrontId != null) {
                                MaterialTextView holderNameId = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362929);
                                if (holderNameId != null) {
                                    MaterialTextView holderNameFrontId = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362930);
                                    if (holderNameFrontId != null) {
                                        // The root must be a FrameLayout. Its cast happens only
                                        // after all eight children are found.
                                        return new IncludeVirtualCardBinding((FrameLayout) view);
                                    }
                                    int i = 2131362930;
                                    String missingId = view.getResources().getResourceName(i);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                                int i = 2131362929;
                                String missingId = view.getResources().getResourceName(i);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            int i = 2131362928;
                            String missingId = view.getResources().getResourceName(i);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        int i = 2131362927;
                        String missingId = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int i = 2131362926;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int i = 2131362925;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = 2131362412;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = 2131362411;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Root must be non-null when attachToRoot is true, or addView throws.
     */
    @NonNull
    public static IncludeVirtualCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(2131558552, root, false);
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
