/*
 * Inflates a single feature item layout and binds its text view. bind requires a card, an IconView
 * and the text view, in that order. It keeps only the text view alongside the ConstraintLayout
 * root. The first view it cannot find makes bind throw with that view's resource name.
 */
package kz.dorvovik.issue.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

public final class ItemIssueCardFeaturesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only child exposed; the card and icon are checked but not stored, so callers reach them,
     * if needed, through getRoot.
     */
    @NonNull
    public final MaterialTextView featureText;

    public ItemIssueCardFeaturesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView featureText) {
        this.rootView = rootView;
        this.featureText = featureText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIssueCardFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the item root's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIssueCardFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_issue_card_features, parent, false);
        // Attaching happens after inflation and needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIssueCardFeaturesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.feature_box;
            MaterialCardView featureBox = ViewBindings.findChildViewById(rootView, id);
            if (featureBox == null) {
                break missingId;
            }

            id = R.id.image;
            // The image ID must map to an IconView, since the lookup result is cast by this
            // assignment.
            IconView featureImage = ViewBindings.findChildViewById(rootView, id);
            if (featureImage == null) {
                break missingId;
            }

            id = R.id.feature_text;
            MaterialTextView featureText = ViewBindings.findChildViewById(rootView, id);
            if (featureText == null) {
                break missingId;
            }

            // The cast requires the item's root element to be a ConstraintLayout.
            return new ItemIssueCardFeaturesBinding((ConstraintLayout) rootView, featureText);
        }
        // id holds the ID that caused the break, so the message names exactly the first view
        // missing from the item layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
