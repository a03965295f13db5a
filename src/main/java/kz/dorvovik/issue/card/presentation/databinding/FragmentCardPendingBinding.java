/*
 * Inflates the card-pending layout and binds its views to final fields, so callers get typed
 * references without repeated lookups. Both inflate overloads pass through bind. bind checks each
 * required child ID in a fixed order and builds the binding from the root and two of the views it
 * found. If any lookup returns null, bind stops at that ID and throws with its resource name, so a
 * layout that lacks a required view fails when it is bound, not later when the view is used.
 */
package kz.dorvovik.issue.card.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentCardPendingBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView statusText;

    public FragmentCardPendingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.lottieAnimation = lottieAnimation;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardPendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested, so parent only supplies layout params
        // here; the addView below does the attaching, and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_card_pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardPendingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the missing ID,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            // progress_bar and toolbar_title must exist, but their references are not kept; these
            // checks only enforce that they are present.
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_text_8;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentCardPendingBinding((ConstraintLayout) rootView, lottieAnimation,
                    statusText);
        }
        // Turns the numeric ID into its full resource name, so the exception names the view the
        // layout lacks, for example title_text_8 when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
