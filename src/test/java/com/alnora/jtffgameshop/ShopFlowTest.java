/*
 * Robolectric tests of the buying path: opening a category from the dashboard, picking a plan,
 * filling the order form, paying with the wallet and an optional coupon, and finding the order in
 * history. They also cover the rules around that path: one-time categories, stock, subscriber
 * prices, overlapping coupon checks and a wallet too small to pay. Each test starts from a
 * signed-in user with a given balance, then either follows the intent a screen starts or launches
 * a screen directly with the extras it reads. Replies arrive later, so values are read only after
 * waitFor sees them on screen, and two tests also sleep and idle the main looper so late replies
 * can land.
 */
package com.alnora.jtffgameshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnora.jtffgameshop.activity.BDPaymentActivity;
import com.alnora.jtffgameshop.activity.CategoryActivity;
import com.alnora.jtffgameshop.activity.HistoryActivity;
import com.alnora.jtffgameshop.activity.OrderFormActivity;
import com.alnora.jtffgameshop.activity.OrderTimeUseWalletActivity;
import com.alnora.jtffgameshop.activity.PaymentActivity;
import com.alnora.jtffgameshop.activity.PlanListActivity;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ShopFlowTest extends AppTest {

    /**
     * Waits until the grid has an adapter, then builds the cell at position straight from that
     * adapter with no recycled view, so a test can click a cell without waiting for layout.
     */
    private static View category(CategoryActivity screen, int position) throws InterruptedException {
        GridView grid = screen.findViewById(R.id.gridview);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return grid.getAdapter() != null;
            }
        });
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Plan id "2" and UID "556677" are fixed and only the price varies, so each test sets the
     * total that the wallet and coupon act on.
     */
    private static Intent checkout(String price) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderTimeUseWalletActivity.class)
                .putExtra("strPrice", price).putExtra("strPlanId", "2").putExtra("strUID", "556677");
    }

    /**
     * Worked numbers: the wallet starts at 250 and the plan costs 100; SAVE10 brings the total to
     * 90, and with the wallet ticked nothing is left to pay. So PaymentActivity receives
     * Wallet_Amt "90" and the balance ends at 250 − 90 = 160.
     */
    @Test
    public void aUserBuysAPlanWithACouponFromTheWalletAndSeesTheOrder() throws Exception {
        String user = newSignedInUser(250);
        Dashboard dashboard = launch(Dashboard.class);
        View master = row(dashboard.findViewById(R.id.recycler_view), 0);
        assertEquals("Free Fire", rowText(master, R.id.tv_category_name));
        master.performClick();
        Intent toCategory = started(dashboard, CategoryActivity.class);
        // The master row passes its category id in the "Cat_Id" extra, and that same intent then
        // launches the category screen.
        assertEquals("1", toCategory.getStringExtra("Cat_Id"));

        CategoryActivity categories = launch(CategoryActivity.class, toCategory);
        View topUp = category(categories, 0);
        assertEquals("Diamond Top Up (ID Code)", rowText(topUp, R.id.tv_category_name));
        topUp.performClick();
        PlanListActivity plans = follow(categories, PlanListActivity.class);
        assertTrue(text(plans, R.id.tv_cat_rules).contains("player ID"));
        View plan = row(plans.findViewById(R.id.recycler_view), 1);
        assertEquals("115 Diamond", rowText(plan, R.id.tv_plan_name_txt));
        assertEquals("৳ 100", rowText(plan, R.id.tv_plan_normal));
        click(plan, R.id.order_button_id);

        OrderFormActivity form = follow(plans, OrderFormActivity.class);
        assertEquals("115 Diamond", text(form, R.id.tv_plan_name));
        // Next with an empty UID must start nothing and set an error on the field instead.
        click(form.getWindow().getDecorView(), R.id.btn_next);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("Please enter your game UID", ((TextView) form.findViewById(R.id.et_uid)).getError().toString());
        type(form, R.id.et_uid, "556677");
        type(form, R.id.et_player_name, "Sniper");
        click(form.getWindow().getDecorView(), R.id.btn_next);

        OrderTimeUseWalletActivity pay = follow(form, OrderTimeUseWalletActivity.class);
        // The balance line is awaited before a coupon is typed, so every later total is read on a
        // loaded screen.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text(pay, R.id.tv_pay_have).contains("250");
            }
        });
        type(pay, R.id.couponcode_id, "SAVE10");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "৳ 90".equals(text(pay, R.id.tv_total_show));
            }
        });
        ((CheckBox) pay.findViewById(R.id.check_use_wallet)).setChecked(true);
        // With the wallet ticked, the whole 90 comes out of the 250 balance, leaving ৳ 0 to pay.
        assertEquals("৳ 0", text(pay, R.id.tv_pay_total));
        click(pay.getWindow().getDecorView(), R.id.btn_pay_now);

        Intent toPayment = started(pay, PaymentActivity.class);
        assertEquals("90", toPayment.getStringExtra("Wallet_Amt"));
        assertEquals("SAVE10", toPayment.getStringExtra("coupan_code"));
        PaymentActivity payment = launch(PaymentActivity.class, toPayment);
        // PaymentActivity finishes once the order is placed; only then is the balance read back
        // from the server.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return payment.isFinishing();
            }
        });
        assertEquals("160", walletOf(user));

        // The order row must show the discounted 90, the UID typed on the form and a Pending
        // status.
        HistoryActivity history = follow(payment, HistoryActivity.class);
        View order = row(history.findViewById(R.id.recycler_view), 0);
        assertEquals("115 Diamond", rowText(order, R.id.tv_plan_name));
        assertEquals("৳90", rowText(order, R.id.tv_amount));
        assertEquals("Player ID : 556677", rowText(order, R.id.tv_player_id));
        assertEquals("Pending", rowText(order, R.id.tv_status));
        history.onBackPressed();
        started(history, Dashboard.class);
    }

    /**
     * Position 1 of category 1 opens the plan list for category "2" while unbought. After an order
     * is posted straight to the request endpoint, the same cell must refuse with a toast, while
     * position 0 still opens its plans.
     */
    @Test
    public void aSingleOrderCategoryRefusesASecondOrder() throws Exception {
        String user = newSignedInUser(250);
        CategoryActivity fresh = launch(CategoryActivity.class, new Intent().putExtra("Cat_Id", "1"));
        category(fresh, 1).performClick();
        assertEquals("2", started(fresh, PlanListActivity.class).getStringExtra("category_id"));

        // Posting the order directly makes the refusal depend only on the server's record, not on
        // the screens used earlier.
        post("user/request", "plan_id", "4", "user_id", user, "paid_amount", "0", "paid_from_wallet", "160");
        CategoryActivity bought = launch(CategoryActivity.class, new Intent().putExtra("Cat_Id", "1"));
        category(bought, 1).performClick();
        assertNull(shadowOf(bought).getNextStartedActivity());
        assertEquals("You have already ordered this one time offer.", toast());
        category(bought, 0).performClick();
        started(bought, PlanListActivity.class);
    }

    /**
     * The category screen is only created and its progress dialog is showing; destroying the
     * screen must close that dialog.
     */
    @Test
    public void leavingTheCategoriesWhileTheyLoadClosesTheProgressAndDropsTheReply() throws Exception {
        newSignedInUser(0);
        ActivityController<CategoryActivity> screen =
                Robolectric.buildActivity(CategoryActivity.class, new Intent().putExtra("Cat_Id", "1")).create();
        Dialog progress = dialog();
        assertTrue(showing(progress));
        screen.destroy();
        assertFalse(progress.isShowing());
        // The pause and idle give an in-flight reply time to arrive; it must neither fill the
        // destroyed screen's grid nor show a toast.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((GridView) screen.get().findViewById(R.id.gridview)).getAdapter());
        assertNull(toast());
    }

    /**
     * Two screens at price 100. On twice the code is typed two times so two checks overlap, yet
     * the discount must apply once: 90, not 100 − 10 − 10 = 80. On late the wallet is ticked
     * before the check returns, so the coupon is ignored: the total stays 100, all of it comes
     * from the wallet, and PaymentActivity gets Wallet_Amt "100".
     */
    @Test
    public void aCouponIsTakenOffOnceAndNotAfterTheWalletIsTicked() throws Exception {
        newSignedInUser(250);
        OrderTimeUseWalletActivity twice = launch(OrderTimeUseWalletActivity.class, checkout("100"));
        OrderTimeUseWalletActivity late = launch(OrderTimeUseWalletActivity.class, checkout("100"));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text(twice, R.id.tv_pay_have).contains("250") && text(late, R.id.tv_pay_have).contains("250");
            }
        });
        // two checks of the code are under way when the first reply comes
        type(twice, R.id.couponcode_id, "SAVE10");
        type(twice, R.id.couponcode_id, "SAVE10");
        // the wallet is ticked while the check is under way
        type(late, R.id.couponcode_id, "SAVE10");
        ((CheckBox) late.findViewById(R.id.check_use_wallet)).setChecked(true);
        // Once twice's total leaves ৳ 100, at least one reply is in; the sleep and idle after that
        // let any second reply land before the totals are checked.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !"৳ 100".equals(text(twice, R.id.tv_total_show));
            }
        });
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("৳ 90", text(twice, R.id.tv_total_show));
        assertEquals("৳ 100", text(late, R.id.tv_total_show));
        assertEquals("৳ 0", text(late, R.id.tv_pay_total));
        click(late.getWindow().getDecorView(), R.id.btn_pay_now);
        assertEquals("100", started(late, PaymentActivity.class).getStringExtra("Wallet_Amt"));
    }

    /**
     * With ISSUBSCRIBED set to "1", rows must show the subscriber amount and an order must carry
     * the subscriber price "90".
     */
    @Test
    public void planListMarksOutOfStockAndGivesSubscribersTheirPrice() throws Exception {
        newSignedInUser(0);
        SharedpreferenceUtility.getInstance(RuntimeEnvironment.getApplication()).putString("ISSUBSCRIBED", "1");
        PlanListActivity plans = launch(PlanListActivity.class, new Intent().putExtra("category_id", "1"));
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        // Row 2 of category 1 is out of stock, so its button must read "Out of Stock" and be
        // disabled.
        Button soldOut = row(list, 2).findViewById(R.id.order_button_id);
        assertEquals("Out of Stock", soldOut.getText().toString());
        assertFalse(soldOut.isEnabled());
        // the same row, bound again to a plan in stock, takes orders
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(2), 1);
        // Binding must reset both the text and the enabled state; otherwise a reused holder would
        // keep a sold-out button.
        assertEquals("Order", soldOut.getText().toString());
        assertTrue(soldOut.isEnabled());

        View plan = row(list, 1);
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_sub_amt).getVisibility());
        click(plan, R.id.order_button_id);
        assertEquals("90", started(plans, OrderFormActivity.class).getStringExtra("price"));
    }

    /**
     * With a zero wallet, pay without the wallet ticked only toasts; with it ticked, a dialog
     * offers a top-up instead of starting payment, and its add-amount button opens
     * BDPaymentActivity.
     */
    @Test
    public void checkoutWithoutEnoughBalanceOffersATopUp() throws Exception {
        newSignedInUser(0);
        OrderTimeUseWalletActivity pay = launch(OrderTimeUseWalletActivity.class, checkout("100"));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text(pay, R.id.tv_pay_have).endsWith("৳ 0");
            }
        });
        click(pay.getWindow().getDecorView(), R.id.btn_pay_now);
        assertEquals("Please click on use wallet.", toast());
        ((CheckBox) pay.findViewById(R.id.check_use_wallet)).setChecked(true);
        click(pay.getWindow().getDecorView(), R.id.btn_pay_now);
        assertTrue(showing(dialog()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        click(content(dialog()), R.id.addamtwallet);
        started(pay, BDPaymentActivity.class);
    }

    /**
     * The wallet holds 50 but Wallet_Amt asks for 100, so the refusal message must appear on
     * screen and the activity must stay open.
     */
    @Test
    public void paymentShowsTheServersRefusalAndStays() throws Exception {
        newSignedInUser(50);
        PaymentActivity payment = launch(PaymentActivity.class, checkout("0").putExtra("Wallet_Amt", "100"));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "Insufficient wallet balance".equals(text(payment, R.id.tv_payment_msg));
            }
        });
        assertFalse(payment.isFinishing());
    }
}
