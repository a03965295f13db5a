/*
 * Binds the views of the recycler_item_recommended layout, whose root is a CardView, to typed
 * fields so a list adapter can reach them without repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The constructor only stores the
 * references, and every field is final, so a binding stays tied to the one view tree it was built
 * from.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kz.galritro.verilive.sdk.R;

/**
 * Each field is set once in the constructor, and bind only calls the constructor after every
 * required lookup has succeeded.
 */
public final class RecyclerItemRecommendedBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final SwitchMaterial toggleSwitch;
    public final TextView amountText;

    @NonNull
    public final SwitchMaterial linkWallet;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView balance;

    @NonNull
    public final TextView detailed;

    /**
     * Parameters arrive in the order bind finds them: textView is app_version_label, textView2 is
     * description, textView3 is language_value, switchMaterial is push_switch and textView4 is
     * text_view4. The last four are looked up separately afterwards.
     */
    public RecyclerItemRecommendedBinding(CardView view, TextView textView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, SwitchMaterial switchMaterial, TextView textView4, @NonNull SwitchMaterial linkWallet, @NonNull TextView description, @NonNull TextView balance, @NonNull TextView detailed) {
        this.detailed = detailed;
        this.balance = balance;
        this.description = description;
        this.linkWallet = linkWallet;
        this.rootView = view;
        this.titleText = textView;
        this.contentLayout = constraintLayout;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.toggleSwitch = switchMaterial;
        this.amountText = textView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
     * any container.
     */
    @NonNull
    public static RecyclerItemRecommendedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view afterwards. This keeps the
     * returned view as the layout root, which bind casts; inflating with true would return
     * viewGroup instead.
     */
    @NonNull
    public static RecyclerItemRecommendedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.recycler_item_recommended, viewGroup, false);
        // A true flag with a null viewGroup throws a NullPointerException here, before bind runs.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerItemRecommendedBinding bind(@NonNull View view) {
        // i tracks the id being checked, and each nested step reassigns it before its lookup, so
        // the shared throw at the end can name the first missing view.
        int i = R.id.app_version_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.app_version_label);
        if (textView != null) {
            i = R.id.constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_layout);
            if (constraintLayout != null) {
                i = R.id.description;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                if (textView2 != null) {
                    i = R.id.language_value;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.language_value);
                    if (textView3 != null) {
                        i = R.id.push_switch;
                        SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.push_switch);
                        if (switchMaterial != null) {
                            i = R.id.text_view4;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view4);
                            if (textView4 != null) {
                                i = R.id.title;
                                // title must exist, but the view found is not kept in any field.
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.title)) != null) {
                                    i = R.id.link_wallet;
                                    // From here on, each missing view throws at once instead of
                                    // falling through to the shared throw at the end; the message
                                    // format is the same.
                                    SwitchMaterial linkWallet = ViewBindings.findChildViewById(view, i);
                                    if (linkWallet == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                    }
                                    // R.id.description was already looked up into textView2 above,
                                    // so subtitleText and description end up referring to the same
                                    // view.
                                    i = R.id.description;
                                    TextView description = ViewBindings.findChildViewById(view, i);
                                    if (description == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                    }
                                    i = R.id.balance;
                                    TextView balance = ViewBindings.findChildViewById(view, i);
                                    if (balance == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                    }
                                    i = R.id.detailed;
                                    TextView detailed = ViewBindings.findChildViewById(view, i);
                                    if (detailed == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                    }
                                    // The root is cast to CardView, so a layout whose root is
                                    // another type throws a ClassCastException here.
                                    return new RecyclerItemRecommendedBinding((CardView) view, textView, constraintLayout, textView2, textView3, switchMaterial, textView4, linkWallet, description, balance, detailed);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the first seven nested checks fails, with i holding that check's id.
        // For example, if push_switch is absent, i was just set to R.id.push_switch, so the
        // message carries that resource name and text_view4 is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
