/*
 * Drives the wallet top-up, payment-page and subscription screens under Robolectric and checks
 * both what they show and what the backend then holds. Each test signs in a new user with a chosen
 * wallet balance, walks the screens by clicking views and typing into fields, and waits on a
 * Condition wherever the screen's result depends on a reply. bkashForm, send and confirmFirstPlan
 * chain the multi-step flows that several tests share. Server state is then read back through
 * post(...) and walletOf, and the "owner/wallet_request_status" call stands in for the shop
 * owner's approval.
 */
package com.alnora.jtffgameshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnora.jtffgameshop.activity.BDPaymentActivity;
import com.alnora.jtffgameshop.activity.BDWalletPAy2Activity;
import com.alnora.jtffgameshop.activity.SubscriptioistoryActivity;
import com.alnora.jtffgameshop.activity.SubscriptionActivity;
import com.alnora.jtffgameshop.activity.UdoktapayWebview;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WalletTest extends AppTest {

    /**
     * Lookups start from the window's decor view, so any id in the activity's layout can be found
     * from it.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the row at the given position of the screen's R.id.recycler_view, so every screen
     * passed here must have that id; the tests read row 0, which for a new user is its only entry.
     */
    static View list(Activity screen, int position) throws InterruptedException {
        return row(screen.findViewById(R.id.recycler_view), position);
    }

    /** The bKash form, once the receiving number has arrived. */
    static BDWalletPAy2Activity bkashForm() throws InterruptedException {
        BDPaymentActivity payment = launch(BDPaymentActivity.class);
        click(root(payment), R.id.bkash);
        Intent intent = started(payment, BDWalletPAy2Activity.class);
        // The payment screen tells the form which wallet was picked through "payImgNo"; bKash is
        // 1, and the default of 0 makes a missing extra fail.
        assertEquals(1, intent.getIntExtra("payImgNo", 0));
        // Robolectric only records the started Intent, so the form is launched from that captured
        // Intent by hand.
        BDWalletPAy2Activity form = launch(BDWalletPAy2Activity.class, intent);
        // The receiving number arrives after the form opens, so later copy or send steps would
        // otherwise run against an empty field.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "01700000001".equals(text(form, R.id.walletId));
            }
        });
        return form;
    }

    /**
     * The sender number is fixed, and callers pick the txn id so that they can hit either the
     * fresh case or the duplicate case.
     */
    static void send(BDWalletPAy2Activity form, String amount, String txn) {
        type(form, R.id.amt, amount);
        type(form, R.id.sender, "01711112222");
        type(form, R.id.txn, txn);
        click(root(form), R.id.addmoney);
    }

    static Dialog confirmFirstPlan(SubscriptionActivity plans) throws InterruptedException {
        click(list(plans, 0), R.id.order_button_id);
        Dialog confirm = dialog();
        assertTrue(showing(confirm));
        click(content(confirm), R.id.yes_id);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Waiting for a dialog other than the confirmation ensures the returned dialog is
                // the server's reply, not the still-current confirmation.
                return dialog() != confirm && showing(dialog());
            }
        });
        return dialog();
    }

    @Test
    public void bkashFormShowsTheNumberCopiesItAndShowsTheRules() throws Exception {
        newSignedInUser(0);
        // The balance label is filled from this stored preference, so 120 stored shows as "৳ 120"
        // (note the space, unlike the history rows).
        SharedpreferenceUtility.getInstance(RuntimeEnvironment.getApplication()).putString("WALLET_AMOUNT", "120");
        assertEquals("৳ 120", text(launch(BDPaymentActivity.class), R.id.tv_current_amount));
        BDWalletPAy2Activity form = bkashForm();
        click(root(form), R.id.copy);
        assertEquals("Sender Id Have Copied", toast());
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01700000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(root(form), R.id.rules);
        Dialog rules = dialog();
        assertTrue(showing(rules));
        assertTrue(rowText(content(rules), R.id.msg).contains("TrxID"));
        click(content(rules), R.id.img_close_popup);
        assertFalse(rules.isShowing());
    }

    @Test
    public void bkashRequestIsListedPendingThenSucceedsOnceApproved() throws Exception {
        String user = newSignedInUser(0);
        // The id is made unique with nanoTime because a txn id that has already been used is
        // refused (see aUsedTxnIdIsRefused).
        String txn = "BK" + System.nanoTime();
        BDWalletPAy2Activity form = bkashForm();
        send(form, "500", txn);
        // The form finishes only after a successful send; the history cannot be read before that.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return form.isFinishing();
            }
        });
        View request = list(follow(form, TransactionHistory.class), 0);
        assertEquals(txn, rowText(request, R.id.tr_id_value));
        assertEquals("৳500", rowText(request, R.id.tr_amount_value));
        assertEquals("bkash", rowText(request, R.id.tr_sender_name_value));
        assertEquals("Pending", rowText(request, R.id.tr_status_value));

        // Plays the shop owner approving with status "1"; the list is then relaunched so that it
        // reloads.
        assertTrue(post("owner/wallet_request_status", "txn_id", txn, "status", "1").get("status").getAsBoolean());
        View approved = list(launch(TransactionHistory.class), 0);
        assertEquals(txn, rowText(approved, R.id.tr_id_value));
        assertEquals("Scuccess", rowText(approved, R.id.tr_status_value));
        // The user started with 0, so the approved 500 becomes the whole balance.
        assertEquals("500", walletOf(user));
    }

    @Test
    public void aUsedTxnIdIsRefused() throws Exception {
        String user = newSignedInUser(0);
        String txn = "BK" + System.nanoTime();
        // The same txn id is first posted directly with 200, so the form's later send of 300 is
        // refused on the id alone, whatever the amount.
        post("user/wallet_request", "user_id", user, "amount", "200", "sender_id", "017", "txn_id", txn, "sender_name", "bkash");
        BDWalletPAy2Activity form = bkashForm();
        send(form, "300", txn);
        // the progress dialog closes when the reply is in
        assertTrue(showing(dialog()));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !showing(dialog());
            }
        });
        // A refusal leaves the form open and starts nothing, and the server keeps just the first
        // request.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        assertEquals(1, post("user/get_wallet_request", "user_id", user).getAsJsonArray("data").size());
    }

    @Test
    public void paymentPageOpensTheBackendsUrlAndListsThePaymentPending() throws Exception {
        String user = newSignedInUser(100);
        BDPaymentActivity screen = launch(BDPaymentActivity.class);
        type(screen, R.id.amount_id, "300");
        click(root(screen), R.id.addamountBtn);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The payment URL comes back asynchronously, so the test waits until some activity
                // has been started.
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        Intent page = started(screen, UdoktapayWebview.class);
        String url = page.getStringExtra("url");
        // Passing url as the message shows the actual URL if the check fails.
        assertTrue(url, url.startsWith(System.getProperty("base_url")));
        WebView web = launch(UdoktapayWebview.class, page).findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Opening the payment page credits nothing: the balance stays at the starting 100 and the
        // payment is listed as Pending.
        assertEquals("100", walletOf(user));
        View payment = list(launch(TransactionHistory.class), 0);
        // The page URL ends in "/" plus the txn id shown in the history, which ties the page to
        // the listed payment.
        assertTrue(url.endsWith("/" + rowText(payment, R.id.tr_id_value)));
        assertEquals("৳300", rowText(payment, R.id.tr_amount_value));
        assertEquals("Pending", rowText(payment, R.id.tr_status_value));
    }

    @Test
    public void paymentPageSendsNothingForAnEmptyOrZeroAmount() throws Exception {
        String user = newSignedInUser(0);
        BDPaymentActivity screen = launch(BDPaymentActivity.class);
        // First an empty amount, then "0"; neither should leave the screen.
        click(root(screen), R.id.addamountBtn);
        type(screen, R.id.amount_id, "0");
        click(root(screen), R.id.addamountBtn);
        // Nothing is expected to happen here, so there is no condition to wait on; a fixed pause
        // plus idling the main looper gives any reply time to arrive.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, post("user/get_wallet_request", "user_id", user).getAsJsonArray("data").size());
    }

    @Test
    public void subscribingMarksTheDashboardWithThePlan() throws Exception {
        // 250 covers the first plan's 199, leaving 250 − 199 = 51.
        String user = newSignedInUser(250);
        SubscriptionActivity plans = launch(SubscriptionActivity.class);
        View plan = list(plans, 0);
        assertEquals("Monthly Saver", rowText(plan, R.id.tv_plan_name_txt));
        assertEquals("৳ 199", rowText(plan, R.id.tv_plan_normal));
        assertEquals("30Days", rowText(plan, R.id.tv_plan_dimonds));
        assertTrue(rowText(content(confirmFirstPlan(plans)), R.id.msg).contains("Subscribed to Monthly Saver"));
        assertEquals("51", walletOf(user));

        Dashboard dashboard = launch(Dashboard.class);
        TextView label = dashboard.findViewById(R.id.subscribed_id);
        // the shop's notice popup comes with the shop status; wait for it so the plan popup is the latest
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // A red label marks the dashboard as showing a subscription; the shop-status text
                // confirms the notice popup has also arrived.
                return label.getCurrentTextColor() == Color.RED && text(dashboard, R.id.shop_status_id).startsWith("Shop");
            }
        });
        click(root(dashboard), R.id.subscribed_id);
        assertTrue(showing(dialog()));
        // Tapping the label while subscribed opens a details popup that names the plan.
        assertTrue(rowText(content(dialog()), R.id.subdetails_id).contains("Monthly Saver"));
    }

    @Test
    public void subscribingWithoutFundsShowsTheRefusalAndStaysUnsubscribed() throws Exception {
        // With a balance of 0 the plan's 199 cannot be paid, so the reply is a refusal.
        newSignedInUser(0);
        SubscriptionActivity plans = launch(SubscriptionActivity.class);
        assertTrue(rowText(content(confirmFirstPlan(plans)), R.id.msg).contains("Insufficient wallet balance"));

        Dashboard dashboard = launch(Dashboard.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The stored balance appears once the dashboard has its user data, so the colour
                // check below runs on loaded data.
                return SharedpreferenceUtility.getInstance(dashboard).getString("WALLET_AMOUNT") != null;
            }
        });
        assertNotEquals(Color.RED, ((TextView) dashboard.findViewById(R.id.subscribed_id)).getCurrentTextColor());
        click(root(dashboard), R.id.subscribed_id);
        // Tapping the label while unsubscribed goes to the plans screen instead of a popup.
        started(dashboard, SubscriptionActivity.class);
    }

    @Test
    public void backFromThePlansOpensDashboard() {
        // No user is signed in here; back navigation alone is checked.
        SubscriptionActivity plans = launch(SubscriptionActivity.class);
        plans.onBackPressed();
        started(plans, Dashboard.class);
        assertTrue(plans.isFinishing());
    }

    @Test
    public void subscriptionHistoryListsTheSubscription() throws Exception {
        String user = newSignedInUser(250);
        // Subscribes by calling the backend directly, so only the history screen's rendering is
        // under test.
        assertTrue(post("user/subscribe_plan", "user_id", user, "sub_plan_id", "1").get("status").getAsBoolean());
        SubscriptioistoryActivity history = launch(SubscriptioistoryActivity.class);
        View row = list(history, 0);
        // The amount is shown as "৳199", with no space, as in the wallet history.
        assertEquals("৳199", rowText(row, R.id.tv_amount_show));
        assertEquals("Subscribed to Monthly Saver", rowText(row, R.id.tv_remarks_show));
        history.onBackPressed();
        started(history, Dashboard.class);
        assertTrue(history.isFinishing());
    }
}
