/*
 * Binds dialog_third_party_banks, rooted in a ConstraintLayout, to two RecyclerViews and two
 * TextViews. Both inflate overloads call bind. bind checks not_apps_text, banks, recycler_view_3,
 * title_text_5 and title in that order, and throws a NullPointerException naming the first absent
 * one. title is checked but not stored.
 */
package kz.dorvovik.topup.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.galritro.verilive.sdk.R;

public final class DialogThirdPartyBanksBinding implements ViewBinding {

    /**
     * Found under recycler_view_3. It is a separate list from banks, which has its own id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under title_text_5, not under title, which bind checks but drops.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView banks;

    /**
     * Found under not_apps_text.
     */
    @NonNull
    public final TextView notAppsText;

    /**
     * titleText comes first and rootView second here, so direct callers must follow this exact
     * order.
     */
    public DialogThirdPartyBanksBinding(@NonNull TextView titleText, @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView banks, @NonNull TextView notAppsText) {
        this.notAppsText = notAppsText;
        this.banks = banks;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogThirdPartyBanksBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogThirdPartyBanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_third_party_banks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogThirdPartyBanksBinding bind(@NonNull View rootView) {
        // Checks every required child view and reports the first one that is missing.
        int id;
        missingId: {
            id = R.id.not_apps_text;
            TextView notAppsText = ViewBindings.findChildViewById(rootView, id);
            if (notAppsText == null) {
              break missingId;
            }

            id = R.id.banks;
            RecyclerView banks = ViewBindings.findChildViewById(rootView, id);
            if (banks == null) {
              break missingId;
            }

            id = R.id.recycler_view_3;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;}
            id = R.id.title_text_5;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;}
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;}
            // The ConstraintLayout cast runs only after all five lookups succeed. A root of
            // another type then fails with ClassCastException.
            return new DialogThirdPartyBanksBinding(titleText, (ConstraintLayout) rootView, recyclerView, banks, notAppsText);}
        // For example, if banks is missing, id holds R.id.banks and the message ends with its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ". concat(missingId));}}
