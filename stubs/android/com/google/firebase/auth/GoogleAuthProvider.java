// Stand-in for Firebase Auth (not served by any registry): just what this app calls, so its code runs under Robolectric.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
