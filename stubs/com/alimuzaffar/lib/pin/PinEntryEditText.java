/*
 * Replacement for the PIN field of pinentryedittext. The only served version (2.0.6) is built on
 * androidx appcompat, whose resources cannot be merged with the support library's: aapt rejects
 * attributes such as buttonTintMode and showAsAction that both define with other formats. This
 * field reports the entered code once it holds android:maxLength characters (4 by default) and
 * shows an error state in the error colour.
 */
package com.alimuzaffar.lib.pin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class PinEntryEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int ERROR_COLOR = Color.parseColor("#D32F2F");

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private final int mMaxLength;
    private final ColorStateList mNormalColors;
    private OnPinEnteredListener mListener;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxLength = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        mNormalColors = getTextColors();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null && s.length() == mMaxLength) {
                    mListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        mListener = listener;
    }

    /**
     * This stub recolours the text, while the library's field tints the lines under the
     * characters.
     */
    public void setError(boolean hasError) {
        if (hasError) {
            setTextColor(ERROR_COLOR);
        } else {
            setTextColor(mNormalColors);
        }
    }
}
