/*
 * Wraps the item_simple_text layout, whose root is itself the MaterialTextView, so no child lookup
 * is needed. bind casts the root once and stores it in both fields.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSimpleTextBinding implements ViewBinding {
    public final MaterialTextView firstTextView;

    public final MaterialTextView secondTextView;

    /**
     * bind passes the same view for both fields, so a change made through either one affects the
     * single text view.
     */
    public ItemSimpleTextBinding(MaterialTextView firstTextViewValue, MaterialTextView secondTextViewValue) {
        firstTextView = firstTextViewValue;
        secondTextView = secondTextViewValue;
    }

    @NonNull
    public static ItemSimpleTextBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a root of another
        // class fails the cast.
        if (view != null) {
            MaterialTextView rootViewCasted = (MaterialTextView) view;
            return new ItemSimpleTextBinding(rootViewCasted, rootViewCasted);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @NonNull
    public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.item_simple_text, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the single text view, which is also the value of secondTextView.
        return firstTextView;
    }
}
