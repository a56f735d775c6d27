// Stand-in for Google Sign-In (not served by any registry): just what this app calls, so its code runs under Robolectric.
// The sign-in result Intent carries the chosen account: make it with GoogleSignInAccount.toIntent(...).
// The "last signed in" account is set only once the FirebaseAuth stand-in signs in with that account's
// id token, and is forgotten by GoogleSignInClient.signOut(). State is static (one per process).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount lastReturned;
    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account == null) {
            return Task.forException(new ApiException("Sign-in result holds no account"));
        }
        lastReturned = account;
        return Task.forResult(account);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    /**
     * Called by the FirebaseAuth stand-in after a successful sign-in with {@code idToken}: the account
     * most recently returned by getSignedInAccountFromIntent becomes the last signed in if that token is its.
     */
    public static synchronized void onSignedInWithIdToken(String idToken) {
        if (lastReturned != null && idToken != null && idToken.equals(lastReturned.getIdToken())) {
            lastSignedIn = lastReturned;
        }
    }

    static synchronized void clearLastSignedInAccount() {
        lastSignedIn = null;
    }
}
