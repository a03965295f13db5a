/*
 * Wraps the recycler_vector_item layout, whose root is itself a TransfersVector, with no child
 * lookups. bind accepts the root as it is and passes that same object for both constructor
 * arguments, so rootVector and secondVector always refer to one view.
 */
package kz.dorvovik.topup.presentation.databinding;

import kz.dorvovik.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.dorvovik.topup.presentation.widget.TransfersVector;

public final class RecyclerVectorItemBinding implements ViewBinding {
    public final TransfersVector rootVector;
    public final TransfersVector secondVector;

    public RecyclerVectorItemBinding(TransfersVector transfersVector, TransfersVector transfersVector2) {
        this.rootVector = transfersVector;
        this.secondVector = transfersVector2;
    }

    @Override
    public final View getRoot() {
        return this.rootVector;
    }

    @NonNull
    public static RecyclerVectorItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerVectorItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.recycler_vector_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerVectorItemBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView instead of a
        // resource name, because no id is being checked.
        if (view != null) {
            // The cast throws a ClassCastException if the layout root is not a TransfersVector.
            TransfersVector transfersVector = (TransfersVector) view;
            return new RecyclerVectorItemBinding(transfersVector, transfersVector);
        }
        throw new NullPointerException("rootView");
    }
}
