package com.obrivik.library.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds styled text: each span pushed covers exactly the text appended until its matching
 * popSpan.
 */
public class Truss {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private final Deque<Span> mStack = new ArrayDeque<>();

    /**
     * A null string appends nothing.
     */
    public Truss append(String string) {
        if (string != null) {
            mBuilder.append(string);
        }
        return this;
    }

    public Truss pushSpan(Object span) {
        mStack.push(new Span(mBuilder.length(), span));
        return this;
    }

    /**
     * Ends the most recently pushed span. A span over no text is dropped, as
     * SPAN_EXCLUSIVE_EXCLUSIVE spans cannot be empty.
     */
    public Truss popSpan() {
        Span span = mStack.pop();
        if (span.start < mBuilder.length()) {
            mBuilder.setSpan(span.span, span.start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence build() {
        return mBuilder;
    }

    private static final class Span {
        final int start;
        final Object span;

        Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
