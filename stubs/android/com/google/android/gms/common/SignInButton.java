// Stand-in for Google Sign-In's button (not served by any registry): just what this app calls, so its code runs under Robolectric.
// A plain Button showing "Sign in with Google"; it can be inflated from a layout.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in with Google");
    }

    public void setSize(int size) {
    }
}
