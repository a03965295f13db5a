package kz.dorvovik.presentation.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A PIN / one-time-code field: once as many characters as android:maxLength allows (4 when it is
 * not set) have been typed, the whole entry is handed to the OnPinEnteredListener.
 */
public class PinEntryEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_PIN_LENGTH = 4;

    private final int pinLength;
    private OnPinEnteredListener onPinEnteredListener;
    private boolean hasError;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pinLength = attrs == null
            ? DEFAULT_PIN_LENGTH
            : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_PIN_LENGTH);
        setBackgroundTintList(context.getColorStateList(kz.dorvovik.R.color.pin_entry_tint));
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        onPinEnteredListener = listener;
    }

    /**
     * Marks the entry as wrong (shown through the activated drawable state) or clears the mark.
     */
    public void setError(boolean hasError) {
        this.hasError = hasError;
        setActivated(hasError);
    }

    public boolean isError() {
        return hasError;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onPinEnteredListener != null && text != null && text.length() == pinLength) {
            // handed on once the edit that completed it is over: the listener may clear the field
            String entry = text.toString();
            post(() -> onPinEnteredListener.onPinEntered(entry));
        }
    }

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }
}
