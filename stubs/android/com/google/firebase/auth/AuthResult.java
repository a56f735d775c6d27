// Stand-in for Firebase Auth (not served by any registry): just what this app calls, so its code runs under Robolectric.
package com.google.firebase.auth;

public class AuthResult {
}
