// Stand-in for Firebase Auth (not served by any registry): just what this app calls, so its code runs under Robolectric.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AuthResult {
    private final GoogleSignInAccount user;

    AuthResult(GoogleSignInAccount user) {
        this.user = user;
    }

    /** The signed-in Google account (this stand-in's tiny "user" type), or null. */
    public GoogleSignInAccount getUser() {
        return user;
    }
}
