// Stand-in for Firebase Cloud Messaging (not served by any registry): just what this app calls, so its code runs under Robolectric.
// getToken() gives this device's token: made once from a random UUID and kept for the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOKEN = "fcm-" + UUID.randomUUID();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.forResult(TOKEN);
    }
}
