// Stand-in for the HtmlTextView library (not served by any registry): just what this app calls, so its code runs under Robolectric.
package org.sufficientlysecure.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnClickATagListener {
    /** Return true when the click is handled; false lets the link open as usual. */
    boolean onClick(View widget, String spannedText, @Nullable String href);
}
