// Stand-in for Google Sign-In (not served by any registry): just what this app calls, so its code runs under Robolectric.
// The account picked on the sign-in screen travels back in the result Intent made by
// GoogleSignInAccount.toIntent(email, displayName, id, idToken); GoogleSignIn.getSignedInAccountFromIntent reads it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Bundle;

public class GoogleSignInAccount {
    private static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.signin.ACCOUNT";

    private final String email;
    private final String displayName;
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, String id, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.id = id;
        this.idToken = idToken;
    }

    /** The sign-in result Intent carrying this account, as the Google sign-in screen would return it. */
    public static Intent toIntent(String email, String displayName, String id, String idToken) {
        Bundle account = new Bundle();
        account.putString("email", email);
        account.putString("displayName", displayName);
        account.putString("id", id);
        account.putString("idToken", idToken);
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    /** The account in a sign-in result Intent, or null when there is none. */
    static GoogleSignInAccount fromIntent(Intent intent) {
        Bundle account = intent == null ? null : intent.getBundleExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return null;
        }
        return new GoogleSignInAccount(account.getString("email"), account.getString("displayName"),
                account.getString("id"), account.getString("idToken"));
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }
}
