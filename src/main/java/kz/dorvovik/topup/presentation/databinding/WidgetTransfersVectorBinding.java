/*
 * Binds the widget_transfers_vector layout, a ConstraintLayout root with MaterialTextView and
 * IconView children, to typed fields. The inflate overloads create the view without attaching
 * during inflation and pass it to bind. bind runs six nested checks whose failures share one final
 * throw, then three checks that each throw on the spot. view_12 and view_13 must exist but are not
 * kept; the other seven children plus the root become final fields set once by the constructor.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.widget.TextView;

import kz.dorvovik.topup.presentation.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.IconView;

public final class WidgetTransfersVectorBinding implements ViewBinding {
    public final IconView endIcon;
    public final IconView startIcon;
    public final MaterialTextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;

    @NonNull
    public final IconView iconIv;

    @NonNull
    public final IconView endIconIv;

    @NonNull
    public final TextView descriptionTv;

    /**
     * Parameters arrive in bind's lookup order. titleText receives material_text_view, startIcon
     * icon_view_5, endIcon icon_view2 and subtitleText title_tv; the last three parameters are
     * icon_iv, end_icon_iv and description_tv.
     */
    public WidgetTransfersVectorBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, IconView iconView, IconView iconView2, MaterialTextView materialTextView2, @NonNull IconView iconIv, @NonNull IconView endIconIv, @NonNull TextView descriptionTv) {
        this.descriptionTv = descriptionTv;
        this.endIconIv = endIconIv;
        this.iconIv = iconIv;
        this.rootLayout = constraintLayout;
        this.titleText = materialTextView;
        this.startIcon = iconView;
        this.endIcon = iconView2;
        this.subtitleText = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static WidgetTransfersVectorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetTransfersVectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root that bind casts, then
        // adds it to viewGroup only when asked. A true flag with a null viewGroup throws a
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.widget_transfers_vector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WidgetTransfersVectorBinding bind(@NonNull View view) {
        // i always holds the id currently being checked, so the shared throw at the end names
        // whichever of the six nested lookups failed first.
        int i = R.id.material_text_view;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.material_text_view);
        if (materialTextView != null) {
            i = R.id.icon_view_5;
            IconView iconView = (IconView) ViewBindings.findChildViewById(view, R.id.icon_view_5);
            if (iconView != null) {
                i = R.id.view_12;
                // view_12 must be found as a MaterialCardView, but this is only an existence check
                // and the view is not kept.
                if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.view_12)) != null) {
                    i = R.id.icon_view2;
                    IconView iconView2 = (IconView) ViewBindings.findChildViewById(view, R.id.icon_view2);
                    if (iconView2 != null) {
                        i = R.id.view_13;
                        // view_13 must be found as a LinearLayout; like view_12, it is checked and
                        // then dropped.
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.view_13)) != null) {
                            i = R.id.title_tv;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.title_tv);
                            if (materialTextView2 != null) {
                                i = R.id.icon_iv;
                                // From icon_iv onward, each missing view throws immediately, using
                                // the same message format as the shared throw.
                                IconView iconIv = ViewBindings.findChildViewById(view, i);
                                if (iconIv == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }
                                i = R.id.end_icon_iv;
                                IconView endIconIv = ViewBindings.findChildViewById(view, i);
                                if (endIconIv == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }
                                i = R.id.description_tv;
                                TextView descriptionTv = ViewBindings.findChildViewById(view, i);
                                if (descriptionTv == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }
                                // The root is cast to ConstraintLayout; any other root type throws
                                // a ClassCastException.
                                return new WidgetTransfersVectorBinding((ConstraintLayout) view, materialTextView, iconView, iconView2, materialTextView2, iconIv, endIconIv, descriptionTv);
                            }
                        }
                    }
                }
            }
        }
        // For example, if icon_view_5 is absent, i was just set to its id, so the message names
        // icon_view_5 and none of the later ids are looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
