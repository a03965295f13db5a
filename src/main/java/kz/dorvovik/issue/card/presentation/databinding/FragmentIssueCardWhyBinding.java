/*
 * Inflates the issue-card-why layout and binds an action button, a RecyclerView and a ComposeView
 * to a ConstraintLayout root. Both inflate overloads delegate to bind. bind looks up five child
 * IDs in order, checks the included virtual card through IncludeVirtualCardBinding.bind, and
 * builds the binding only after every lookup succeeds. A missing view stops the sequence at its ID
 * and raises an exception that carries that ID's resource name.
 */
package kz.dorvovik.issue.card.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kz.dorvovik.code_word.data.impl.R;
import kz.dorvovik.presentation.databinding.IncludeVirtualCardBinding;

public final class FragmentIssueCardWhyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ComposeView composeView;

    public FragmentIssueCardWhyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull RecyclerView recyclerView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueCardWhyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the three-argument form is needed for
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueCardWhyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; attaching, when requested, is done by
        // addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_issue_card_why, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueCardWhyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // FragmentIssueCardBinding binds this ID as button; here it must also be a
            // MaterialButton.
            id = R.id.text_view;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.content_container;
            // The content container is only checked for presence; its reference is not kept in the
            // binding.
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.the_view;
            View theView = ViewBindings.findChildViewById(rootView, id);
            if (theView == null) {
                break missingId;
            }

            // Checks the included card's required views; the returned binding is discarded, so
            // none of its views are reachable through this class.
            IncludeVirtualCardBinding.bind(theView);

            id = R.id.recycler_view;
            // Unlike the container and the include, the list is kept as a field, and it must be a
            // RecyclerView for the cast in this assignment.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout, which the
            // child lookups above do not verify.
            return new FragmentIssueCardWhyBinding((ConstraintLayout) rootView, actionButton,
                    recyclerView, composeView);
        }
        // id still holds the ID assigned just before the break, so a layout without recycler_view,
        // for example, yields a message ending in that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
