package kz.dorvovik.base_history.fragments;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards the picker's confirmed selection, untyped, to the stored callback; its type depends on
 * the picker used.
 */
public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 callback;

    public DateSelectionListener(Function1 function1) {
        this.callback = function1;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        this.callback.invoke(obj);
    }
}
