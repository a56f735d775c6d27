/*
 * Gives test subclasses a shared harness. It provides a backend reached over HTTP, direct form
 * posts for setting up server state, and helpers that launch screens, type, click, and read toasts
 * and dialogs under Robolectric. Before each test the backend's address goes into the base_url
 * system property, which RetrofitClient reads when it first builds its client, so the property
 * must be set before any screen makes a request. The app's replies arrive on the main looper, so
 * tests call waitFor or row to let queued callbacks run before checking results.
 */
package com.alnora.jtffgameshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.ShopBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Runs the app under Robolectric against the stand-in backend, started once for all tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Gives each created user a distinct number within the test JVM. The nanoTime suffix keeps
     * e-mails distinct across runs against the same backend.
     */
    private static final AtomicInteger users = new AtomicInteger();
    private static final OkHttpClient http = new OkHttpClient();

    @Before
    public void startBackendAndProviders() throws Exception {
        // Only the first test in the JVM starts a backend. Later tests find the property already
        // set and reuse that address.
        if (System.getProperty("base_url") == null) {
            System.setProperty("base_url", ShopBackend.start(0).baseUrl());
        }
        // Android creates the app's content providers at its start; Robolectric leaves it to the host.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A form POST straight to the backend, for the owner's part and for setting up state. */
    static JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields must come as name, value pairs, so ("a", "1", "b", "2") adds a=1 and b=2.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("base_url") + path).post(form.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers a new user, tops up the wallet through an approved bKash request, and signs the app in. */
    static String newSignedInUser(int wallet) throws Exception {
        int n = users.incrementAndGet();
        String email = "user" + n + "_" + System.nanoTime() + "@example.com";
        // Taking nanoTime modulo 100000000 keeps at most eight digits, so 123456789012 gives
        // 56789012.
        String mobile = "019" + (System.nanoTime() % 100000000L);
        post("user/register_user", "name", "Player " + n, "email", email, "mobile_no", mobile, "password", "secret1");
        // The login is needed to learn the id the server assigned, which every later call uses.
        String id = post("auth/login", "email", email, "password", "secret1").getAsJsonObject("data").get("id").getAsString();
        if (wallet > 0) {
            String txn = "T" + System.nanoTime();
            // The request stays pending until the owner call below approves it with status 1. The
            // assert stops the test if that approval fails.
            post("user/wallet_request", "user_id", id, "amount", "" + wallet, "sender_id", mobile, "txn_id", txn, "sender_name", "bkash");
            assertTrue(post("owner/wallet_request_status", "txn_id", txn, "status", "1").get("status").getAsBoolean());
        }
        SharedpreferenceUtility pref = SharedpreferenceUtility.getInstance(RuntimeEnvironment.getApplication());
        // USER_ID is the key ProfileFragment reads, so launched screens act as this user without
        // going through login.
        pref.putString("USER_ID", id);
        pref.putString("SIGN_NAME", "Player " + n);
        pref.putString("SIGN_SIGN_EMAIL", email);
        pref.putString("SIGN_MOBILE_NO", mobile);
        pref.putString("ISSUBSCRIBED", "0");
        return id;
    }

    static String walletOf(String userId) throws Exception {
        // Read straight from the backend rather than through the app, so it shows the server's
        // balance after any order.
        return post("user/user_data", "user_id", userId).getAsJsonObject("data").get("wallet_balance").getAsString();
    }

    /** What waitFor waits for. */
    interface Condition {
        boolean holds();
    }

    /** Lets the main looper run until the condition holds, as the app waits for its replies. */
    static void waitFor(Condition condition) throws InterruptedException {
        // Waits up to ten seconds. Each pass runs the queued main-looper tasks, such as Retrofit
        // callbacks, then sleeps 10 ms so the network thread can deliver more.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            // Checked after the condition, so a condition that already holds passes even past the
            // deadline.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so any requests onCreate
        // sends are already on their way when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the activity opened last, checked to be of the given class. */
    static Intent started(Activity from, Class<?> screen) {
        // Consumes the next recorded start, so two calls check two successive launches.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the activity opened last, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Relaunches with the very intent the app built, so its extras reach the new screen.
        return launch(screen, started(from, screen));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    static void click(View root, int id) {
        // performClick runs the listener at once, but any request it starts still needs waitFor.
        root.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The row at position, laid out, of a RecyclerView filled by a reply. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Waits for an adapter with more than position items, so position 0 needs at least
                // one item.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > position;
            }
        });
        // Robolectric lays out nothing by itself, so the list is measured and laid out at 1080 by
        // 10000 pixels. After that, holders exist for the rows that fit in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean showing(Dialog dialog) {
        // Gives false for a null dialog, so a test can call it before any dialog has been shown.
        return dialog != null && dialog.isShowing();
    }

    static View content(Dialog dialog) {
        // Returns the decor view, so lookups by id reach everything the dialog's window shows.
        return ((ViewGroup) dialog.getWindow().getDecorView());
    }
}
