/*
 * Formats as the user types, through a TextWatcher that each constructor attaches. The watcher
 * hands the whole text to ResourceUtils.formatCardNumber, which decides the grouping. When the
 * result differs from the text, the watcher writes it back and puts the cursor after the same
 * number of digits as before.
 */
package com.renvelio.cash.view.wit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.ResourceUtils;

/**
 * Text field for a bank card number that shows the digits in groups of four, e.g. "1234 5678 90",
 * while typing and when the number is set. getText() keeps the spaces; callers strip them.
 */
public class CardEditText extends AppCompatEditText {

    public CardEditText(Context context) {
        super(context);
        addTextChangedListener(new CardNumberWatcher());
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument constructor is the one used when the field is inflated from a layout,
        // so it attaches the watcher too.
        addTextChangedListener(new CardNumberWatcher());
    }

    /**
     * Regroups the whole text after each change and keeps the cursor after the same number of
     * digits.
     */
    private class CardNumberWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            String formatted = ResourceUtils.formatCardNumber(text);
            // This early return ends the second run of the watcher, which the replace below
            // causes.
            if (formatted.equals(text)) {
                return;
            }
            // getSelectionEnd returns −1 when there is no selection, and then every digit counts
            // as before the cursor, which puts the cursor at the end.
            int cursor = getSelectionEnd();
            // The spaces are removed before counting, so the cursor's place is measured in digits,
            // which the regrouping keeps.
            int digitsBeforeCursor = cursor < 0 ? text.replace(" ", "").length()
                    : text.substring(0, cursor).replace(" ", "").length();
            // The replace below runs this watcher again, and then the text is already grouped.
            s.replace(0, s.length(), formatted);
            int position = 0;
            // Walks the new text until it has passed digitsBeforeCursor digits. Example: typing 5
            // after "1234" gives "12345" with the cursor at 5, so five digits; the new text is
            // "1234 5", and the walk stops at position 6, after the 5.
            for (int digits = 0; position < formatted.length() && digits < digitsBeforeCursor; position++) {
                if (formatted.charAt(position) != ' ') {
                    digits++;
                }
            }
            // position is never greater than formatted.length(), so it is a valid cursor index.
            setSelection(position);
        }
    }
}
