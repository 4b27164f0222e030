package com.valsato.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/**
 * Builds a styled text piece by piece: each appended piece carries its own spans.
 */
public class SimpleSpanBuilder {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * Appends the text, styled with the given spans over its whole length. The spans do not grow
     * over text appended later; an empty piece (callers append "" with spans) gets empty spans,
     * which SPAN_INCLUSIVE_EXCLUSIVE allows.
     */
    public void append(String text, CharacterStyle... spans) {
        int start = mBuilder.length();
        mBuilder.append(text);
        for (CharacterStyle span : spans) {
            mBuilder.setSpan(span, start, mBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * @return the text appended so far, with its spans.
     */
    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
