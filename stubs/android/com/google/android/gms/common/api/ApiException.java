// Stand-in for Google Play services ApiException (not served by any registry): just what this app calls, so its code runs under Robolectric.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
