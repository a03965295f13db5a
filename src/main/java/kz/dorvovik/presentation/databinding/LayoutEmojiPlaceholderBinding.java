/*
 * Binds the layout_emoji_placeholder layout: a ConstraintLayout root with an image and two text
 * views, all stored as fields. bind looks up the three children, throws for the first one absent,
 * and passes them with the root to the constructor. inflate builds the tree unattached first.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutEmojiPlaceholderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView emojiImage;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    /**
     * Arguments map in order to emojiImage, titleText and subtitleText, matching the order in
     * which bind finds them.
     */
    public LayoutEmojiPlaceholderBinding(@NonNull ConstraintLayout rootValue, ImageView imageViewValue, MaterialTextView textViewValue, MaterialTextView textViewValue2) {
        rootView = rootValue;
        emojiImage = imageViewValue;
        titleText = textViewValue;
        subtitleText = textViewValue2;
    }

    @NonNull
    public static LayoutEmojiPlaceholderBinding bind(@NonNull View view) {
        // Lookups run emoji_image_id, title_text_id, title_text. titleText comes from
        // title_text_id and subtitleText from title_text, so swapping these two IDs in the layout
        // swaps which text each field controls.
        ImageView emojiImageId = (ImageView) ViewBindings.findChildViewById(view, R.id.emoji_image_id);
        if (emojiImageId != null) {
            MaterialTextView titleTextId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title_text_id);
            if (titleTextId != null) {
                MaterialTextView subtitleTextId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title_text);
                if (subtitleTextId != null) {
                    // The root cast runs only after all three children are found.
                    return new LayoutEmojiPlaceholderBinding((ConstraintLayout) view, emojiImageId, titleTextId, subtitleTextId);
                }
                // A layout that has the image and title_text_id but no title_text ends here, and
                // the message names title_text.
                int i = R.id.title_text;
                String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            int i = R.id.title_text_id;
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int i = R.id.emoji_image_id;
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutEmojiPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmojiPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null because the view is added by hand after
        // inflating.
        View rootView = inflater.inflate(R.layout.layout_emoji_placeholder, root, false);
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
