/*
 * Binds the recycler_item_third_bank layout, a ConstraintLayout root holding an icon image and a
 * title text, to typed fields for a list item. The inflate overloads create the view and hand it
 * to bind. bind requires both the icon and title children and otherwise throws a
 * NullPointerException naming the missing id.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class RecyclerItemThirdBankBinding implements ViewBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public RecyclerItemThirdBankBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RecyclerItemThirdBankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach false and adds the view afterwards, so the view passed to bind is the
     * layout root, not viewGroup.
     */
    @NonNull
    public static RecyclerItemThirdBankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.recycler_item_third_bank, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerItemThirdBankBinding bind(@NonNull View view) {
        // i starts at the icon id, so a missing icon is reported by name and the title is never
        // looked up.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                // The root is cast to ConstraintLayout; any other root type throws a
                // ClassCastException.
                return new RecyclerItemThirdBankBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
