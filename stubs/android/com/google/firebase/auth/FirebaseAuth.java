// Stand-in for Firebase Auth (not served by any registry): just what this app calls, so its code runs under Robolectric.
// signInWithCredential succeeds for a Google credential with a non-empty id token (and makes the Google
// account with that token the last signed in, see GoogleSignIn); without a token it gives a failed Task.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The last signed-in Google account (this stand-in's tiny "user" type), or null. */
    public GoogleSignInAccount getCurrentUser() {
        return GoogleSignIn.getLastSignedInAccount(null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null || credential.idToken.isEmpty()) {
            return Task.forException(new IllegalArgumentException("Credential has no id token"));
        }
        GoogleSignIn.onSignedInWithIdToken(credential.idToken);
        return Task.forResult(new AuthResult());
    }
}
