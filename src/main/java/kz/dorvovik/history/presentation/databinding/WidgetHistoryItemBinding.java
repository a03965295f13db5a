/*
 * Binds the widget_history_item layout, a ConstraintLayout holding the views of one history row.
 * inflate creates the view tree and passes it to bind, which looks up each required child by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * On success the found views go to the constructor, with the root stored as both rootLayout and
 * contentLayout. Ids come from three R classes: the layout from the presentation R, the first
 * group of child ids from the imported R, and the comment, icon-image and container ids from
 * kz.dorvovik.R.
 */
package kz.dorvovik.history.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;
import kz.galritro.verilive.sdk.R;

/**
 * A view binding class for the layout {@code widget_history_item}.
 */
@SuppressWarnings("unused")
public final class WidgetHistoryItemBinding implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the view with id description.
     */
    @NonNull
    public final MaterialTextView amountText;

    /**
     * Filled from the view with id view.
     */
    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final IconView icon;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final MaterialTextView tvComment;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final ImageView bottomIconImage;

    @NonNull
    public final ImageView topIconImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MaterialTextView timeText;

    /**
     * Parameter order differs from field order: timeText comes right after endIcon and before
     * tvComment. Callers must pass arguments in this order, as bind does.
     */
    public WidgetHistoryItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView arrowIcon, @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialTextView amountText, @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView statusText, @NonNull IconView icon,
            @NonNull FrameLayout iconContainer, @NonNull LinearLayout detailsLayout,
            @NonNull MaterialTextView titleText, @NonNull ImageView endIcon,
            @NonNull MaterialTextView timeText, @NonNull MaterialTextView tvComment, @NonNull LinearLayout llComment, @NonNull ImageView bottomIconImage, @NonNull ImageView topIconImage, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.endIcon = endIcon;
        this.timeText = timeText;
        this.tvComment = tvComment;
        this.llComment = llComment;
        this.bottomIconImage = bottomIconImage;
        this.topIconImage = topIconImage;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. The addView below
        // attaches the view when asked, which requires a non-null parent.
        View root = layoutInflater.inflate(kz.dorvovik.history.presentation.R.layout.widget_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetHistoryItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives a break and
        // identifies the missing view.
        int id;
        missingId: {
            // Lookups run in this order. When several views are missing, the exception reports
            // only the first one reached; if all are absent, that is arrow_icon.
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The root cast comes after the first lookup, so a root of another type throws
            // ClassCastException only once arrow_icon has been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.description;
            MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.view;
            MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.status_text;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Required to be present, but not kept in the binding.
            id = R.id.status_icon;
            IconView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // R.id.icon here and R.id.title below come from the imported
            // kz.galritro.verilive.sdk.R class, while the layout comes from the presentation R.
            // The layout's views must carry ids with those same values.
            id = R.id.icon;
            IconView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_container;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.end_icon_2;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.comment_text;
            // The view with id comment_text is the one kept as timeText; tvComment comes from the
            // separate tv_comment id below.
            MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            // From here on the ids are read from kz.dorvovik.R instead of the imported R, so these
            // values must match the ids in the inflated layout.
            id = kz.dorvovik.R.id.tv_comment;
            MaterialTextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = kz.dorvovik.R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = kz.dorvovik.R.id.bottom_icon_image;
            ImageView bottomIconImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomIconImage == null) {
                break missingId;
            }

            id = kz.dorvovik.R.id.top_icon_image;
            ImageView topIconImage = ViewBindings.findChildViewById(rootView, id);
            if (topIconImage == null) {
                break missingId;
            }

            id = kz.dorvovik.R.id.container;
            // container is a FrameLayout found below the root by id, so it is a different view
            // from rootLayout, which is the root itself.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }


            // rootLayout is passed twice, filling both rootLayout and contentLayout. statusIcon,
            // found above, is not passed on.
            return new WidgetHistoryItemBinding(rootLayout, arrowIcon, rootLayout, amountText,
                    dateText, statusText, icon, iconContainer, detailsLayout, titleText, endIcon,
                    timeText, tvComment, llComment, bottomIconImage, topIconImage, container);
        }
        // Reached only through a break, when id holds the failed lookup's id. For example, a
        // missing status_text gives a message ending with that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetHistoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is never attached.
        return inflate(layoutInflater, null, false);
    }
}
