/*
 * Wraps the fragment_empty_page layout, whose ConstraintLayout root has no required children. bind
 * only checks the view for null and casts it, and inflate builds the tree unattached and passes it
 * to bind.
 */
package kz.dorvovik.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentEmptyPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentEmptyPageBinding(@NonNull ConstraintLayout rootValue) {
        rootView = rootValue;
    }

    @NonNull
    public static FragmentEmptyPageBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a non-null view of
        // another class throws ClassCastException at the cast.
        if (view != null) {
            ConstraintLayout rootViewCasted = (ConstraintLayout) view;
            return new FragmentEmptyPageBinding(rootViewCasted);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @NonNull
    public static FragmentEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null because addView is called on it.
        View rootView = inflater.inflate(R.layout.fragment_empty_page, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
