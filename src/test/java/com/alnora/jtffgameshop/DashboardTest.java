/*
 * Robolectric tests of the main screen a signed-in user reaches, backed by the same server that
 * the post helper calls. Each test first creates a signed-in user whose wallet is 250, the
 * argument to newSignedInUser. It then drives the Dashboard through its header buttons, drawer
 * menu and bottom tabs, and checks which activity is started, which dialog or toast appears and
 * what the screens show. The dashboard and tab helpers block through waitFor until the replies
 * they need are on screen, so later assertions read a loaded screen.
 */
package com.alnora.jtffgameshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alnora.jtffgameshop.activity.AboutAActivity;
import com.alnora.jtffgameshop.activity.BDPaymentActivity;
import com.alnora.jtffgameshop.activity.HistoryActivity;
import com.alnora.jtffgameshop.activity.PrivacyPolicyActivity;
import com.alnora.jtffgameshop.activity.Sign_in;
import com.alnora.jtffgameshop.activity.SubscriptioistoryActivity;
import com.alnora.jtffgameshop.activity.SubscriptionActivity;
import com.alnora.jtffgameshop.fragment.ProfileFragment;
import com.alnora.jtffgameshop.pref.SharedpreferenceUtility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends AppTest {

    /** A Dashboard, for a user with wallet 250, whose wallet and shop status replies have arrived. */
    private static Dashboard dashboard() throws Exception {
        // Each call launches a new instance, so a test that needs a reloaded screen, as the
        // profile test does, calls this again instead of reusing one.
        Dashboard a = launch(Dashboard.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The two texts are filled by separate replies: "৳ 250" shows the wallet reply has
                // arrived and the "Shop" prefix shows the status reply has, in whichever order
                // they came.
                return text(a, R.id.tv_mrp_id).equals("৳ 250") && text(a, R.id.shop_status_id).startsWith("Shop");
            }
        });
        return a;
    }

    /**
     * Selects the bottom-navigation item, then waits until the container holds a fragment of the
     * given type, so the caller never reads the fragment before the swap has happened; returns
     * that fragment for reading its view.
     */
    private static Fragment tab(Dashboard a, int item, Class<? extends Fragment> type) throws Exception {
        ((BottomNavigationView) a.findViewById(R.id.nav_id)).setSelectedItemId(item);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.frameContainer_id));
            }
        });
        return a.getSupportFragmentManager().findFragmentById(R.id.frameContainer_id);
    }

    /**
     * performIdentifierAction with no flags runs the item's selection handling directly, without
     * opening the drawer first.
     */
    private static void drawer(Activity a, int item) {
        ((NavigationView) a.findViewById(R.id.navigation_id)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Checks the loaded header and the welcome notice that follows it, then checks that the
     * subscription label and the wallet icon each start their own screen.
     */
    @Test
    public void dashboardShowsWalletShopAndNoticeAndOpensSubscriptionAndWallet() throws Exception {
        newSignedInUser(250);
        Dashboard a = dashboard();
        assertEquals("Shop : Open", text(a, R.id.shop_status_id));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The notice can open after the header is filled, so the test waits for it rather
                // than asserting at once.
                return showing(dialog());
            }
        });
        assertTrue(rowText(content(dialog()), R.id.msg).contains("Welcome"));

        click(a.getWindow().getDecorView(), R.id.subscribed_id);
        started(a, SubscriptionActivity.class);
        click(a.getWindow().getDecorView(), R.id.img_wallet_icon);
        started(a, BDPaymentActivity.class);
    }

    /**
     * Uses launch without dashboard(), so no reply is awaited; with no active network reported,
     * the label is clicked before any user details are shown and must start nothing and open no
     * dialog.
     */
    @Test
    public void subscriptionLabelDoesNothingUntilTheUserDetailsArrive() throws Exception {
        newSignedInUser(250);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Dashboard a = launch(Dashboard.class);
        click(a.getWindow().getDecorView(), R.id.subscribed_id);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(showing(dialog()));
    }

    /**
     * The activity is only created, not resumed, and the about item finishes it at once; the test
     * still waits for the shop status to land on the finishing screen and checks that no notice
     * dialog was opened there.
     */
    @Test
    public void aDrawerScreenOpenedBeforeTheShopStatusArrivesLeavesNoNotice() throws Exception {
        newSignedInUser(250);
        Dashboard a = Robolectric.buildActivity(Dashboard.class).create().get();
        drawer(a, R.id.about_menu);
        assertTrue(a.isFinishing());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text(a, R.id.shop_status_id).startsWith("Shop");
            }
        });
        assertFalse(showing(dialog()));
    }

    /**
     * Each click on help flips the three contact buttons; the order VISIBLE, GONE, VISIBLE covers
     * show, hide and show again, leaving them visible for the clicks below.
     */
    @Test
    public void helpTogglesTheContactButtonsAndEachOpensItsApp() throws Exception {
        newSignedInUser(250);
        Dashboard a = dashboard();
        View root = a.getWindow().getDecorView();
        int[] contacts = {R.id.whatsapp_chat, R.id.call_chat, R.id.telegram};
        for (int visibility : new int[] {View.VISIBLE, View.GONE, View.VISIBLE}) {
            click(root, R.id.help_id);
            for (int id : contacts) {
                assertEquals(visibility, a.findViewById(id).getVisibility());
            }
        }
        click(root, R.id.call_chat);
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
        click(root, R.id.telegram);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // No WhatsApp app is installed under Robolectric, so this button must only toast and start
        // nothing.
        click(root, R.id.whatsapp_chat);
        assertEquals("Whatsapp app not installed in your phone", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * The share item must open the store page of this app, so the data URI has to carry the app's
     * own package name.
     */
    @Test
    public void drawerShareOpensThePlayStorePage() throws Exception {
        newSignedInUser(250);
        Dashboard a = dashboard();
        drawer(a, R.id.share_menu);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertTrue(share.getDataString().startsWith("https://play.google.com/store/"));
        assertTrue(share.getDataString().contains(a.getPackageName()));
    }

    /**
     * Sign-out must start Sign_in with FLAG_ACTIVITY_CLEAR_TASK, finish the dashboard and leave
     * each of the four session keys null.
     */
    @Test
    public void drawerSignOutClearsTheSessionAndOpensSignIn() throws Exception {
        newSignedInUser(250);
        Dashboard a = dashboard();
        drawer(a, R.id.signout_menu);
        Intent signIn = started(a, Sign_in.class);
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
        SharedpreferenceUtility pref = SharedpreferenceUtility.getInstance(a);
        for (String key : new String[] {"USER_ID", "SIGN_SIGN_EMAIL", "SIGN_NAME", "SIGN_MOBILE_NO"}) {
            assertNull(key, pref.getString(key));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreenAndFinishDashboard() throws Exception {
        newSignedInUser(250);
        // items and screens are parallel arrays: items[i] must start screens[i], so both need the
        // same order and length.
        int[] items = {R.id.history_menu, R.id.privacy_menu, R.id.about_menu, R.id.subscription_menu, R.id.transaction_menu};
        Class<?>[] screens = {HistoryActivity.class, PrivacyPolicyActivity.class, AboutAActivity.class,
                SubscriptioistoryActivity.class, TransactionHistory.class};
        for (int i = 0; i < items.length; i++) {
            // A new dashboard is built for each item because every drawer item finishes the screen
            // it was chosen on.
            Dashboard a = dashboard();
            drawer(a, items[i]);
            started(a, screens[i]);
            assertTrue(a.isFinishing());
        }
    }

    /**
     * The first event row must be "Weekend Bonus", and its share icon must send a text to the
     * WhatsApp package that begins with that name.
     */
    @Test
    public void eventsTabListsTheEventsAndSharesOneToWhatsApp() throws Exception {
        newSignedInUser(250);
        Dashboard a = dashboard();
        Fragment events = tab(a, R.id.event, EventFragment.class);
        View first = row(events.getView().findViewById(R.id.recycler_view), 0);
        assertEquals("Weekend Bonus", rowText(first, R.id.tv_name_of_event));

        first.findViewById(R.id.image_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Weekend Bonus"));
    }

    @Test
    public void profileTabShowsTheUserAndSavesANewName() throws Exception {
        String id = newSignedInUser(250);
        // The server's own record of the user is fetched first, so the form is compared with the
        // stored name, email and mobile number instead of fixed strings.
        JsonObject user = post("user/user_data", "user_id", id).getAsJsonObject("data");
        Dashboard a = dashboard();
        View profile = tab(a, R.id.profile, ProfileFragment.class).getView();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return rowText(profile, R.id.et_name).equals(user.get("name").getAsString());
            }
        });
        assertEquals(user.get("email").getAsString(), rowText(profile, R.id.et_email));
        assertEquals(user.get("mobile_no").getAsString(), rowText(profile, R.id.et_mobile));

        ((TextView) profile.findViewById(R.id.et_name)).setText("Renamed Player");
        // The success toast is awaited before reloading, so the next screen reads the saved value.
        click(profile, R.id.btn_update);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "Profile updated successfully".equals(toast());
            }
        });

        // A second dashboard loads the profile again, showing that the new name was stored and not
        // just left in the edited field; the email must be unchanged.
        View reloaded = tab(dashboard(), R.id.profile, ProfileFragment.class).getView();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return rowText(reloaded, R.id.et_name).equals("Renamed Player");
            }
        });
        assertEquals(user.get("email").getAsString(), rowText(reloaded, R.id.et_email));
    }

    /**
     * Each screen is launched on its own, not from the drawer; back must start Dashboard and
     * finish the screen. screens and texts are parallel arrays.
     */
    @Test
    public void privacyAndAboutShowTheirTextAndBackReturnsToDashboard() throws Exception {
        newSignedInUser(250);
        Class<?>[] screens = {PrivacyPolicyActivity.class, AboutAActivity.class};
        int[] texts = {R.string.privacy_policy_text, R.string.about_text};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> entry into an Activity class for launch, and throws if
            // an entry is not an activity.
            Activity screen = launch(screens[i].asSubclass(Activity.class));
            assertEquals(screen.getString(texts[i]), text(screen, R.id.tv_text));
            screen.onBackPressed();
            started(screen, Dashboard.class);
            assertTrue(screen.isFinishing());
        }
    }
}
