// Stand-in for the HtmlTextView library (not served by any registry): just what this app calls, so its code runs under Robolectric.
// setHtml shows the HTML rendered by android.text.Html; <a href> links are clickable and a tapped link
// goes first to the OnClickATagListener (when it returns false the link opens as a plain URLSpan would).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void setHtml(String html) {
        String source = html == null ? "" : html;
        Spanned spanned = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(source);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ATagSpan(span.getURL(), text.subSequence(start, end).toString()), start, end, flags);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    public void setOnClickATagListener(OnClickATagListener onClickATagListener) {
        this.onClickATagListener = onClickATagListener;
    }

    /** A link that asks the listener first, then falls back to URLSpan's own behaviour. */
    private class ATagSpan extends URLSpan {
        private final String spannedText;

        ATagSpan(String url, String spannedText) {
            super(url);
            this.spannedText = spannedText;
        }

        @Override
        public void onClick(View widget) {
            OnClickATagListener listener = onClickATagListener;
            if (listener != null && listener.onClick(widget, spannedText, getURL())) {
                return;
            }
            super.onClick(widget);
        }
    }
}
