/*
 * Holds the views of one scan result row: a title text, an editable field and a value text, all
 * children of a LinearLayout. inflate builds the row from item_scan_document_result, and bind
 * resolves the three children in order. A row binding exists only after every child was found.
 */
package kz.dorvovik.identification.presentation.document.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemScanDocumentResultBinding implements ViewBinding {
    /**
     * Both inputField and valueView are kept, so callers can reach the editable field and the
     * read-only text of the same row.
     */
    public final EditText inputField;
    public final LinearLayout rootView;
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;

    public ItemScanDocumentResultBinding(LinearLayout rootView, MaterialTextView titleView, EditText inputField,
            MaterialTextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.inputField = inputField;
        this.valueView = valueView;
    }

    @NonNull
    public static ItemScanDocumentResultBinding bind(@NonNull View view) {
        // Lookups run feature_text, edit_text_4, material_text_view2_2, and i is updated before
        // each one so the thrown message names the missing id.
        int i = R.id.feature_text;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.feature_text);
        if (materialTextView != null) {
            i = R.id.edit_text_4;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_text_4);
            if (editText != null) {
                i = R.id.material_text_view2_2;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.material_text_view2_2);
                if (materialTextView2 != null) {
                    // The constructor order is root, title, input, value, which differs from the
                    // field order. Swapping the two MaterialTextView arguments would still compile
                    // but would exchange the title and value views.
                    return new ItemScanDocumentResultBinding((LinearLayout) view, materialTextView, editText, materialTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemScanDocumentResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemScanDocumentResultBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // With z false the row comes back unattached even when a parent is given, and the parent
        // then only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.item_scan_document_result, viewGroup, false);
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
