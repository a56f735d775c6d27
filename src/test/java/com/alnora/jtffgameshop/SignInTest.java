/*
 * Robolectric tests of the sign-in and registration screens: the notice shown at start, field
 * checks before login, a failed and then a successful login, password reset, Google sign-in for
 * new accounts, and registration with a taken email. A successful login must store the session and
 * open the dashboard. Replies arrive later, so each outcome is awaited as a toast, a dialog or the
 * screen finishing before stored preferences and started intents are checked.
 */
package com.alnora.jtffgameshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alnora.jtffgameshop.activity.Register;
import com.alnora.jtffgameshop.activity.Sign_in;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    /**
     * The sign-in screen opens a notice dialog of its own, and its message must mention the SAVE10
     * coupon.
     */
    @Test
    public void startShowsTheShopsSecondNotice() throws Exception {
        launch(Sign_in.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return showing(dialog());
            }
        });
        assertTrue(rowText(content(dialog()), R.id.msg).contains("SAVE10"));
    }

    /**
     * The checks run in a fixed order: empty email, then empty password, then a password under six
     * characters ("12345" has five). "654321" passes all three but is refused by the server.
     */
    @Test
    public void signInChecksTheFieldsThenSavesTheSessionAndOpensDashboard() throws Exception {
        Sign_in screen = launch(Sign_in.class);
        click(screen.getWindow().getDecorView(), R.id.login_button_id);
        assertEquals("Email Must be fill", toast());
        type(screen, R.id.email_signin_id, "demo@example.com");
        click(screen.getWindow().getDecorView(), R.id.login_button_id);
        assertEquals("Password Must be fill", toast());
        type(screen, R.id.password_signin_id, "12345");
        click(screen.getWindow().getDecorView(), R.id.login_button_id);
        assertEquals("Password Must be greater than 5 charaters", toast());
        type(screen, R.id.password_signin_id, "654321");
        click(screen.getWindow().getDecorView(), R.id.login_button_id);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "Email or Password Not Matched".equals(toast());
            }
        });
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A correct login must store user id "1" and the mobile number, and must not keep the
        // password in preferences.
        type(screen, R.id.password_signin_id, "123456");
        click(screen.getWindow().getDecorView(), R.id.login_button_id);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });
        started(screen, Dashboard.class);
        SharedpreferenceUtility pref = SharedpreferenceUtility.getInstance(screen);
        assertEquals("1", pref.getString("USER_ID"));
        assertEquals("01711111111", pref.getString("SIGN_MOBILE_NO"));
        assertNull(pref.getString("SIGN_IN_PASS"));
    }

    @Test
    public void forgotPasswordAsksForTheStoredUserOrTheTypedEmail() throws Exception {
        // signed out: the typed e-mail names the account
        Sign_in out = launch(Sign_in.class);
        type(out, R.id.email_signin_id, "demo@example.com");
        click(out.getWindow().getDecorView(), R.id.tv_forgot_pass);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "Send mail for new password".equals(toast());
            }
        });
        // Clearing the recorded toasts stops the next wait from passing on the toast just shown.
        ShadowToast.reset();

        // With a stored user and nothing typed, the reset must still be requested, this time for
        // the stored account.
        newSignedInUser(0);
        Sign_in screen = launch(Sign_in.class);
        click(screen.getWindow().getDecorView(), R.id.tv_forgot_pass);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "Send mail for new password".equals(toast());
            }
        });
    }

    @Test
    public void googleSignInRegistersEachUnknownUserThenLogsIn() throws Exception {
        // Two new Google users in a row: each is registered, logged in and taken to Dashboard.
        for (int n = 0; n < 2; n++) {
            final Sign_in screen = launch(Sign_in.class);
            click(screen.getWindow().getDecorView(), R.id.sign_in_button);
            // The Google sign-in intent is captured so the test can hand results back to the
            // screen itself.
            Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;

            if (n == 0) {
                // A result without an account leaves the screen as it is.
                shadowOf(screen).receiveResult(signIn, Activity.RESULT_CANCELED, null);
                // Idling lets the cancelled result be handled before the test checks that the
                // screen stayed open.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertFalse(screen.isFinishing());
            }

            // nanoTime makes the email unknown to the server on each pass; the stored session must
            // then hold the fixed mobile "9999999999".
            String email = "google" + System.nanoTime() + "@example.com";
            shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK,
                    GoogleSignInAccount.toIntent(email, "Google Player", "g-" + System.nanoTime(), "token"));
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return screen.isFinishing();
                }
            });
            started(screen, Dashboard.class);
            assertEquals(email, SharedpreferenceUtility.getInstance(screen).getString("SIGN_SIGN_EMAIL"));
            assertEquals("9999999999", SharedpreferenceUtility.getInstance(screen).getString("SIGN_MOBILE_NO"));
        }
    }

    /**
     * A successful registration finishes the screen and starts Sign_in; logging in straight
     * through the endpoint with the same password confirms the account exists.
     */
    @Test
    public void registerSendsTheFormAndRefusesATakenEmail() throws Exception {
        Sign_in signIn = launch(Sign_in.class);
        click(signIn.getWindow().getDecorView(), R.id.register_id);
        Register screen = follow(signIn, Register.class);
        // nanoTime makes the email new on every run, and the modulo keeps the mobile suffix to at
        // most eight digits.
        String email = "new" + System.nanoTime() + "@example.com";
        type(screen, R.id.name_register_id, "New Player");
        type(screen, R.id.email_register_id, email);
        type(screen, R.id.mobile_register_id, "018" + System.nanoTime() % 100000000L);
        type(screen, R.id.password_register_id, "secret1");
        click(screen.getWindow().getDecorView(), R.id.register_button_id);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });
        started(screen, Sign_in.class);
        assertTrue(post("auth/login", "email", email, "password", "secret1").get("status").getAsBoolean());

        // Reusing the email with a new mobile must fail with a toast containing "already", matched
        // without regard to case, and the screen must stay open.
        Register again = launch(Register.class);
        type(again, R.id.name_register_id, "Other");
        type(again, R.id.email_register_id, email);
        type(again, R.id.mobile_register_id, "017" + System.nanoTime() % 100000000L);
        type(again, R.id.password_register_id, "secret1");
        click(again.getWindow().getDecorView(), R.id.register_button_id);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return toast() != null && toast().toLowerCase().contains("already");
            }
        });
        assertFalse(again.isFinishing());
    }
}
