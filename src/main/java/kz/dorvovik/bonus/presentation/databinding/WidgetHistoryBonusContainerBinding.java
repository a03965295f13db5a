/*
 * Binds the bonus history container layout: a ConstraintLayout root holding a header text, a
 * RecyclerView, a title text and a Barrier. inflate builds the view tree and delegates to bind.
 * bind verifies the four children in order and keeps just the root, so the list and texts must be
 * looked up from getRoot by whoever uses them. Verification stops at the first missing child and
 * throws a NullPointerException that carries its resource name.
 */
package kz.dorvovik.bonus.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kz.galritro.verilive.sdk.R;

public final class WidgetHistoryBonusContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public WidgetHistoryBonusContainerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetHistoryBonusContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetHistoryBonusContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_history_bonus_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetHistoryBonusContainerBinding bind(@NonNull View rootView) {
        // The cast happens up front, so a root of another type throws a ClassCastException before
        // any child check. The local is reused later for the constructor.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int i = R.id.header_title;
        if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.header_title)) != null) {
            i = R.id.recycler;
            if (((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler)) != null) {
                i = R.id.title;
                if (((MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                    // A Barrier is a constraint helper that draws nothing itself, yet it is still
                    // required here: removing it from the layout makes bind throw.
                    i = R.id.no_history_visibility_barrier;
                    if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.no_history_visibility_barrier)) != null) {
                        return new WidgetHistoryBonusContainerBinding(layout);
                    }
                }
            }
        }
        // Reached when any check fails. i names the last id assigned; for example, it is
        // R.id.recycler if header_title was found but the RecyclerView was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
