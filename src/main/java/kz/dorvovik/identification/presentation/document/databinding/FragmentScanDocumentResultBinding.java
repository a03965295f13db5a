/*
 * Binds the scan result screen. inflate creates the LinearLayout tree for
 * fragment_scan_document_result, and bind walks four required children in turn, keeping the
 * button, the recycler view and the toolbar. A missing child ends binding with a
 * NullPointerException that names it, and getRoot exposes the root once binding has succeeded.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kz.dorvovik.code_word.data.impl.R;

/**
 * The binding holds the list container but sets no adapter or layout manager on it; callers supply
 * those.
 */
public final class FragmentScanDocumentResultBinding implements ViewBinding {
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;

    public FragmentScanDocumentResultBinding(LinearLayout rootView, MaterialButton materialButton,
            RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        this.rootView = rootView;
        this.button = materialButton;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static FragmentScanDocumentResultBinding bind(@NonNull View view) {
        // i follows the lookup order app_bar_layout, text_view, recycler_view, compose_view, so
        // the error after the nested checks names the first lookup that returned null.
        int i = R.id.app_bar_layout;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout)) != null) {
            i = R.id.text_view;
            // The button comes from the text_view id, so that id in the layout must be a
            // MaterialButton or the cast fails.
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.text_view);
            if (materialButton != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.compose_view;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.compose_view);
                    if (materialToolbar != null) {
                        // The root must itself be a LinearLayout, because the cast applies to the
                        // view given to bind, not to one of its children.
                        return new FragmentScanDocumentResultBinding((LinearLayout) view, materialButton, recyclerView,
                                materialToolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentScanDocumentResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentScanDocumentResultBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that bind runs on the new root. When z is true the root is
        // added to viewGroup afterwards, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_scan_document_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
