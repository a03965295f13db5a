/*
 * Inflates the developer page layout and resolves its views by id into one object that holds the
 * root and the views a caller works with. inflate hands the inflated root to bind, and bind checks
 * each required id in a fixed order, stopping at the first one it cannot find and throwing with
 * that id's resource name. The toolbar is wrapped in its own LayoutToolbarBinding, so its children
 * are checked by that class as well. Some views are only checked for presence, so the layout must
 * still contain them for bind to succeed even though no field holds them.
 */
package kz.dorvovik.developer_page.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.bonus.presentation.widget.HistoryBonusContainer;
import kz.dorvovik.bonus.presentation.widget.HistoryBonusWidget;
import kz.dorvovik.history.presentation.widget.HistoryItemContainerWidget;
import kz.dorvovik.history.presentation.widget.HistoryItemWidget;
import kz.dorvovik.limits.presentation.widget.LimitStatusView;
import kz.dorvovik.payments.presentation.widget.MerchantAmountWidget;
import kz.dorvovik.payments.presentation.widget.MerchantBalanceWidget;
import kz.dorvovik.payments.presentation.widget.MerchantSelectionFieldView;
import kz.dorvovik.payments.presentation.widget.MerchantSelectionFieldWidget;
import kz.dorvovik.payments.presentation.widget.MerchantTextFieldWidget;
import kz.dorvovik.presentation.databinding.LayoutToolbarBinding;
import kz.dorvovik.presentation.widget.IconView;
import kz.dorvovik.presentation.widget.MenuItemWidget;
import kz.dorvovik.presentation.widget.SimplySnackbarView;
import kz.dorvovik.presentation.widget.SimplySnackbarViewTitled;
import kz.dorvovik.topup.presentation.widget.TransfersContainer;
import kz.dorvovik.topup.presentation.widget.TransfersVector;
import kz.dorvovik.topup.presentation.widget.TransfersVectorList;

public final class FragmentDeveloperPageBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the root to ConstraintLayout, so a layout with a different
     * root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HistoryBonusWidget historyBonusWidget;

    /**
     * Found under the id button_3, not under a name matching this field.
     */
    @NonNull
    public final MaterialButton button;

    /**
     * Found under the id history_container.
     */
    @NonNull
    public final HistoryBonusContainer historyBonusContainer;

    @NonNull
    public final HistoryItemContainerWidget historyItemContainer;

    @NonNull
    public final HistoryItemWidget historyItemWidget;

    /**
     * Holds the nested binding for the toolbar layout rather than the raw view, so toolbar
     * children are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * Found under the id status_view.
     */
    @NonNull
    public final LimitStatusView limitStatus;

    @NonNull
    public final TransfersContainer transfersContainer;

    @NonNull
    public final TransfersVector transfersVector;

    @NonNull
    public final TransfersVectorList transfersVectorList;

    /**
     * Takes views that bind has already found; every argument is expected non-null, and the
     * constructor stores them without further checks.
     */
    public FragmentDeveloperPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull HistoryBonusWidget historyBonusWidget, @NonNull MaterialButton button,
            @NonNull HistoryBonusContainer historyBonusContainer,
            @NonNull HistoryItemContainerWidget historyItemContainer,
            @NonNull HistoryItemWidget historyItemWidget, @NonNull LayoutToolbarBinding toolbar,
            @NonNull LimitStatusView limitStatus,
            @NonNull TransfersContainer transfersContainer,
            @NonNull TransfersVector transfersVector,
            @NonNull TransfersVectorList transfersVectorList) {
        this.rootView = rootView;
        this.historyBonusWidget = historyBonusWidget;
        this.button = button;
        this.historyBonusContainer = historyBonusContainer;
        this.historyItemContainer = historyItemContainer;
        this.historyItemWidget = historyItemWidget;
        this.toolbar = toolbar;
        this.limitStatus = limitStatus;
        this.transfersContainer = transfersContainer;
        this.transfersVector = transfersVector;
        this.transfersVectorList = transfersVectorList;
    }

    /**
     * The same ConstraintLayout passed in at construction, which a fragment returns as its content
     * view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so layout_ attributes
     * on the root of the XML are not applied until the view is added somewhere.
     */
    @NonNull
    public static FragmentDeveloperPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeveloperPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root instead of the parent,
        // which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_developer_page, container, false);
        // Asking to attach with a null container throws NullPointerException at addView.
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view beneath rootView; ViewBindings.findChildViewById returns null
     * when no descendant carries the id, which sends control out of the labelled block.
     */
    @NonNull
    public static FragmentDeveloperPageBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        // id is set before each lookup, so on break it still names the view that was missing, for
        // example button_3 if the first lookup succeeded and the second failed.
        missingId: {
            id = R.id.history_bonus_widget;
            HistoryBonusWidget historyBonusWidget = ViewBindings.findChildViewById(rootView, id);
            if (historyBonusWidget == null) {
                break missingId;
            }

            id = R.id.button_3;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.history_container;
            HistoryBonusContainer historyBonusContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyBonusContainer == null) {
                break missingId;
            }

            id = R.id.history_item_container;
            HistoryItemContainerWidget historyItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyItemContainer == null) {
                break missingId;
            }

            id = R.id.history_item_widget;
            HistoryItemWidget historyItemWidget = ViewBindings.findChildViewById(rootView, id);
            if (historyItemWidget == null) {
                break missingId;
            }

            // The toolbar is found as a plain View and then bound; LayoutToolbarBinding.bind can
            // itself throw if the toolbar's own children are missing.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            // From here to the snackbar icon, the lookups only confirm each view exists; a layout
            // lacking any of them fails here even though the result keeps none of them.
            id = R.id.modal_cancel_button;
            MenuItemWidget modalCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (modalCancelButton == null) {
                break missingId;
            }

            id = R.id.status_view;
            LimitStatusView limitStatus = ViewBindings.findChildViewById(rootView, id);
            if (limitStatus == null) {
                break missingId;
            }

            id = R.id.merchant_amount_widget;
            MerchantAmountWidget merchantAmountWidget = ViewBindings.findChildViewById(rootView, id);
            if (merchantAmountWidget == null) {
                break missingId;
            }

            id = R.id.merchant_balance_widget;
            MerchantBalanceWidget merchantBalanceWidget = ViewBindings.findChildViewById(rootView, id);
            if (merchantBalanceWidget == null) {
                break missingId;
            }

            id = R.id.merchant_selection_field_view;
            MerchantSelectionFieldView merchantSelectionFieldView = ViewBindings.findChildViewById(rootView, id);
            if (merchantSelectionFieldView == null) {
                break missingId;
            }

            id = R.id.merchant_selection_field_widget;
            MerchantSelectionFieldWidget merchantSelectionFieldWidget = ViewBindings.findChildViewById(rootView, id);
            if (merchantSelectionFieldWidget == null) {
                break missingId;
            }

            id = R.id.merchant_text_field_widget;
            MerchantTextFieldWidget merchantTextFieldWidget = ViewBindings.findChildViewById(rootView, id);
            if (merchantTextFieldWidget == null) {
                break missingId;
            }

            id = R.id.simply_snackbar_view;
            SimplySnackbarView simplySnackbarView = ViewBindings.findChildViewById(rootView, id);
            if (simplySnackbarView == null) {
                break missingId;
            }

            id = R.id.simply_snackbar_view_titled;
            SimplySnackbarViewTitled simplySnackbarViewTitled = ViewBindings.findChildViewById(rootView, id);
            if (simplySnackbarViewTitled == null) {
                break missingId;
            }

            id = R.id.snackbar_action_icon;
            IconView snackbarActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (snackbarActionIcon == null) {
                break missingId;
            }

            id = R.id.transfers_container;
            TransfersContainer transfersContainer = ViewBindings.findChildViewById(rootView, id);
            if (transfersContainer == null) {
                break missingId;
            }

            id = R.id.transfers_vector;
            TransfersVector transfersVector = ViewBindings.findChildViewById(rootView, id);
            if (transfersVector == null) {
                break missingId;
            }

            id = R.id.transfers_vector_list;
            TransfersVectorList transfersVectorList = ViewBindings.findChildViewById(rootView, id);
            if (transfersVectorList == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new FragmentDeveloperPageBinding((ConstraintLayout) rootView, historyBonusWidget,
                    button, historyBonusContainer, historyItemContainer, historyItemWidget,
                    binding_toolbar, limitStatus, transfersContainer, transfersVector,
                    transfersVectorList);
        }
        // getResourceName gives the full name in package:type/entry form, which makes the message
        // readable; it throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than a return of null, so
        // callers always get a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
