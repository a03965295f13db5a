/*
 * Wraps a footer layout whose root is a single MaterialTextView, so bind needs no child lookups;
 * it only checks and casts the view it is given.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemScanDocumentResultFooterBinding implements ViewBinding {
    public final MaterialTextView rootView;

    public ItemScanDocumentResultFooterBinding(MaterialTextView materialTextView) {
        this.rootView = materialTextView;
    }

    @NonNull
    public static ItemScanDocumentResultFooterBinding bind(@NonNull View view) {
        // A null view gives a NullPointerException with the message rootView rather than a
        // missing-id message, since there is no child id to report.
        if (view != null) {
            // The cast throws ClassCastException when the root is not a MaterialTextView.
            return new ItemScanDocumentResultFooterBinding((MaterialTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemScanDocumentResultFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScanDocumentResultFooterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The footer is inflated unattached and added to viewGroup only when z is true, which
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_scan_document_result_footer, viewGroup, false);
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
