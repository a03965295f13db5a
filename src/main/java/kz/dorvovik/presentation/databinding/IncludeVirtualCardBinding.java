/*
 * Checks the include_virtual_card layout, a FrameLayout root holding two LinearLayout banners and
 * six MaterialTextViews. bind looks up all eight children in a fixed order, throws for the first
 * one absent, and on success keeps only the root, so the banners and text views must be found
 * again through getRoot. The inflate overloads always inflate the view unattached and pass the
 * tree to bind.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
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

public final class IncludeVirtualCardBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * The constructor stores only the root and checks nothing, so building the binding directly
     * skips the eight-child check in bind.
     */
    public IncludeVirtualCardBinding(@NonNull FrameLayout rootValue) {
        rootView = rootValue;
    }

    @NonNull
    public static IncludeVirtualCardBinding bind(@NonNull View view) {
        // Lookups run banner_front_id, banner_rear_id, card_id_id, card_id_front_id,
        // card_number_id, card_number_front_id, holder_name_id, holder_name_front_id. Each result
        // is cast, so a view of another type throws ClassCastException instead of the missing-view
        // error.
        LinearLayout bannerFrontId = (LinearLayout) ViewBindings.findChildViewById(view, R.id.banner_front_id);
        if (bannerFrontId != null) {
            LinearLayout bannerRearId = (LinearLayout) ViewBindings.findChildViewById(view, R.id.banner_rear_id);
            if (bannerRearId != null) {
                MaterialTextView cardIdId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_id_id);
                if (cardIdId != null) {
                    MaterialTextView cardIdFrontId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_id_front_id);
                    if (cardIdFrontId != null) {
                        MaterialTextView cardNumberId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_number_id);
                        if (cardNumberId != null) {
                            MaterialTextView cardNumberFrontId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.card_number_front_id);
                            if (cardNumberFrontId != null) {
                                // Each level is entered only if every earlier ID was found, so the
                                // thrown message names just the first absent view. For example, a
                                // layout missing card_number_id and holder_name_id reports
                                // card_number_id.
                                MaterialTextView holderNameId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.holder_name_id);
                                if (holderNameId != null) {
                                    MaterialTextView holderNameFrontId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.holder_name_front_id);
                                    if (holderNameFrontId != null) {
                                        // All eight references are dropped at this point. The root
                                        // is cast only here, after every child has passed.
                                        return new IncludeVirtualCardBinding((FrameLayout) view);
                                    }
                                    // The throw blocks below unwind in reverse order of the
                                    // lookups, each one paired with the if that failed.
                                    int i = R.id.holder_name_front_id;
                                    String missingId = view.getResources().getResourceName(i);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                                int i = R.id.holder_name_id;
                                String missingId = view.getResources().getResourceName(i);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            int i = R.id.card_number_front_id;
                            String missingId = view.getResources().getResourceName(i);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        int i = R.id.card_number_id;
                        String missingId = view.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    int i = R.id.card_id_front_id;
                    String missingId = view.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                int i = R.id.card_id_id;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = R.id.banner_rear_id;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = R.id.banner_front_id;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeVirtualCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false. When the caller asks for attaching, root
        // must be non-null or addView throws.
        View rootView = inflater.inflate(R.layout.include_virtual_card, root, false);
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
