// Stand-in for Google Sign-In (not served by any registry): just what this app calls, so its code runs under Robolectric.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /** Action of the sign-in Intent; no activity handles it, the result comes from whoever supplies it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Forgets the last signed-in account. */
    public Task<Void> signOut() {
        GoogleSignIn.clearLastSignedInAccount();
        return Task.forResult(null);
    }
}
