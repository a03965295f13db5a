/*
 * Binds the fragment_transfer layout to typed fields, so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first one missing; otherwise
 * it builds the immutable holder. Several looked-up views, such as the discount card, three chips,
 * a text view and the scroll view, are only checked for presence and are not kept. getRoot returns
 * the ConstraintLayout that bind received, which must be the layout's top view.
 */
package kz.dorvovik.transfers.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import kz.dorvovik.presentation.widget.MenuItemWidget;
import kz.dorvovik.presentation.widget.RoundedTopEditText;
import kz.dorvovik.presentation.widget.SumEditText;
import kz.dorvovik.topup.presentation.widget.TransfersVector;
import kz.galritro.verilive.sdk.R;

public final class FragmentTransferBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ChipGroup chipGroup;
    public final RoundedTopEditText firstEditText;
    public final MenuItemWidget menuItem;
    public final RoundedTopEditText secondEditText;
    public final SumEditText sumEditText;
    public final MaterialButton submitButton;
    public final MaterialTextView titleText;
    /**
     * Filled from the transfers_vector_2 id, a different view from targetVector, which comes from
     * target_vector.
     */
    public final TransfersVector transfersVector;
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    public final ConstraintLayout rootView;

    /**
     * When built through bind, comment, targetVector and title are never null, because bind throws
     * before constructing if any of them is absent.
     */
    @NonNull
    public final RoundedTopEditText comment;

    @NonNull
    public final TransfersVector targetVector;

    @NonNull
    public final MaterialTextView title;

    /**
     * Only stores references; bind is the usual caller and passes views it has already checked for
     * null. The parameter order differs from the field order (for example, titleText comes before
     * submitButton), so positional calls must follow this signature.
     */
    public FragmentTransferBinding(ConstraintLayout rootView, ChipGroup chipGroup, RoundedTopEditText firstEditText, MaterialTextView titleText, MaterialButton submitButton, ComposeView composeView, MenuItemWidget menuItem, RoundedTopEditText secondEditText, SumEditText sumEditText, TransfersVector transfersVector, @NonNull RoundedTopEditText comment, @NonNull TransfersVector targetVector, @NonNull MaterialTextView title) {
        this.title = title;
        this.targetVector = targetVector;
        this.comment = comment;
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.firstEditText = firstEditText;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.composeView = composeView;
        this.menuItem = menuItem;
        this.secondEditText = secondEditText;
        this.sumEditText = sumEditText;
        this.transfersVector = transfersVector;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout params, but attachToRoot
        // is false; the view is added below only on request, and that path needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required child is missing the exception
        // comes after the root has already joined the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTransferBinding bind(@NonNull View rootView) {
        // id is set to each view's id just before that lookup, so when a check fails and control
        // falls out of the nesting, the final throw names that view. Example: if chip_phone is
        // absent, id was just set to R.id.chip_phone, and the message ends with its full resource
        // name.
        int id = R.id.background_discount_view;
        MaterialCardView backgroundDiscountView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.background_discount_view);
        if (backgroundDiscountView != null) {
            id = R.id.chip;
            Chip chip = (Chip) ViewBindings.findChildViewById(rootView, R.id.chip);
            if (chip != null) {
                id = R.id.chip_group;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chip_group);
                if (chipGroup != null) {
                    id = R.id.chip_id;
                    Chip chipId = (Chip) ViewBindings.findChildViewById(rootView, R.id.chip_id);
                    if (chipId != null) {
                        id = R.id.chip_phone;
                        Chip chipPhone = (Chip) ViewBindings.findChildViewById(rootView, R.id.chip_phone);
                        if (chipPhone != null) {
                            id = R.id.first_edit_text;
                            RoundedTopEditText firstEditText = (RoundedTopEditText) ViewBindings.findChildViewById(rootView, R.id.first_edit_text);
                            if (firstEditText != null) {
                                id = R.id.amount;
                                // The view with the amount id is stored as titleText and must be a
                                // MaterialTextView, or the cast throws ClassCastException.
                                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.amount);
                                if (titleText != null) {
                                    id = R.id.button2;
                                    MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button2);
                                    if (submitButton != null) {
                                        id = R.id.text_view7_2;
                                        // text_view7_2 is required but not kept in any field.
                                        MaterialTextView textView7 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view7_2);
                                        if (textView7 != null) {
                                            id = R.id.toolbar;
                                            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (composeView != null) {
                                                id = R.id.menu_item;
                                                MenuItemWidget menuItem = (MenuItemWidget) ViewBindings.findChildViewById(rootView, R.id.menu_item);
                                                if (menuItem != null) {
                                                    id = R.id.password_text;
                                                    // The password_text id supplies secondEditText.
                                                    RoundedTopEditText secondEditText = (RoundedTopEditText) ViewBindings.findChildViewById(rootView, R.id.password_text);
                                                    if (secondEditText != null) {
                                                        id = R.id.scrollView;
                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                        if (scrollView != null) {
                                                            id = R.id.title;
                                                            // The view with the title id must be a SumEditText
                                                            // and becomes sumEditText. The MaterialTextView
                                                            // field named title comes from balance_title further
                                                            // down.
                                                            SumEditText sumEditText = (SumEditText) ViewBindings.findChildViewById(rootView, R.id.title);
                                                            if (sumEditText != null) {
                                                                id = R.id.transfers_vector_2;
                                                                TransfersVector transfersVector = (TransfersVector) ViewBindings.findChildViewById(rootView, R.id.transfers_vector_2);
                                                                if (transfersVector != null) {
                                                                    id = R.id.comment;
                                                                    // From here each lookup throws right away instead of
                                                                    // falling through. The message format is the same,
                                                                    // and since id has just been set it names the same
                                                                    // view. The cast comes from generic inference on the
                                                                    // assignment.
                                                                    RoundedTopEditText comment = ViewBindings.findChildViewById(rootView, id);
                                                                    if (comment == null) {
                                                                        // getResources().getResourceName returns the full
                                                                        // package:type/entry form of the id, which is what
                                                                        // the message shows.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    id = R.id.target_vector;
                                                                    TransfersVector targetVector = ViewBindings.findChildViewById(rootView, id);
                                                                    if (targetVector == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    id = R.id.balance_title;
                                                                    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                                                                    if (title == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                    }
                                                                    // Reached only when all eighteen lookups succeed.
                                                                    // Twelve child views plus the cast root go to the
                                                                    // constructor; the other six were checked for
                                                                    // presence only.
                                                                    return new FragmentTransferBinding((ConstraintLayout) rootView, chipGroup, firstEditText, titleText, submitButton, composeView, menuItem, secondEditText, sumEditText, transfersVector, comment, targetVector, title);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check among the first fifteen lookups; id then holds the id of
        // that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
