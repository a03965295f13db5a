/*
 * Binds a header layout made of a LinearLayout and one title text. inflate builds it, bind finds
 * the single MaterialTextView child by id, and getRoot returns the LinearLayout.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemScanDocumentResultHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialTextView titleView;

    public ItemScanDocumentResultHeaderBinding(LinearLayout rootView, MaterialTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @NonNull
    public static ItemScanDocumentResultHeaderBinding bind(@NonNull View view) {
        // With only one lookup there is no running id variable, and the exception below names
        // material_text_view_2 directly. The search covers the children of view, not view itself.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.material_text_view_2);
        if (materialTextView != null) {
            // The root cast needs a LinearLayout; any other root type throws ClassCastException
            // before the binding exists.
            return new ItemScanDocumentResultHeaderBinding((LinearLayout) view, materialTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.material_text_view_2)));
    }

    @NonNull
    public static ItemScanDocumentResultHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScanDocumentResultHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // z true adds the header to viewGroup after inflation, so a null parent is allowed only
        // with z false.
        View inflate = layoutInflater.inflate(R.layout.item_scan_document_result_header, viewGroup, false);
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
