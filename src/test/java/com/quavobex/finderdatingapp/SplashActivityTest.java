/*
 * Robolectric tests of the splash screen's routing. Some tests run a local HTTP server and wait
 * for the asynchronous calls to finish. Others pre-fill the three cached answers (address, config
 * and VPN check) and point the network at port 1, so the cache alone decides the route. Routes
 * checked: versions 1 opens the entry screen, 2 a web page and 3 an upgrade dialog; VPN block 1
 * shows a dialog and block 2 opens the entry screen regardless of version; sensor 1 skips the VPN
 * check.
 */
package com.quavobex.finderdatingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavobex.finderdatingapp.ui.activity.MainActivity;
import com.quavobex.finderdatingapp.ui.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;
import com.xw.privatelib.ui.WebViewActivity;
import com.xw.privatelib.utils.SharePrefrenceUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Points the three addresses at the stand-in servers on port. */
    static void useServers(int port) {
        // All three addresses share one host and port and differ only by path: the address lookup,
        // the VPN check prefix, and the config base, which ends in '/' as Retrofit requires.
        String base = "http://127.0.0.1:" + port;
        System.setProperty("finder.ip.url", base + "/ip");
        System.setProperty("finder.vpn.url", base + "/v1/ip/");
        System.setProperty("finder.config.url", base + "/");
    }

    /** Runs the main looper until the activity starts another screen or shows a dialog, for at most 10 s. */
    static Intent routed(Activity activity) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s limit. peek leaves the intent recorded so the loop can
        // stop on it, and the return then consumes it. Sleeping gives the network threads time to
        // deliver before each idle.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * These tests check the started activity right after setup() without waiting, so the route
     * from cached answers must be taken during setup itself.
     */
    private Activity launchCached(String api, String vpn) {
        SharePrefrenceUtils utils = new SharePrefrenceUtils(RuntimeEnvironment.getApplication());
        utils.saveString("sql_save_ip", "10.0.0.1");
        utils.saveString("sql_save_api", api);
        utils.saveString("sql_save_vpn", vpn);
        // Port 1 keeps these routes from depending on any server answering.
        useServers(1);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstLaunchAsksTheServersCachesTheAnswersAndOpensMain() throws Exception {
        // Port 0 lets the server take a free port, which is read back from getAddress to build the
        // addresses.
        HttpServer server = StandInServers.start(0, "{\"sensor\":0,\"versions\":1}", Collections.singletonMap("127.0.0.1", 0));
        try {
            useServers(server.getAddress().getPort());
            Intent next = routed(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            SharePrefrenceUtils utils = new SharePrefrenceUtils(RuntimeEnvironment.getApplication());
            // The first launch stores each answer: the address, the config with versions 1, and
            // the VPN answer with block 0.
            assertEquals("127.0.0.1", utils.getString("sql_save_ip"));
            assertTrue(utils.getString("sql_save_api").contains("\"versions\":1"));
            assertTrue(utils.getString("sql_save_vpn").contains("\"block\":0"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailedVpnCheckOrAddressLookupStillRoutesOnTheConfig() throws Exception {
        HttpServer server = StandInServers.start(0, "{\"sensor\":0,\"versions\":1}", Collections.emptyMap());
        try {
            useServers(server.getAddress().getPort());
            // Moving only the address lookup to port 1 makes it fail, yet the config still routes
            // to the entry screen.
            System.setProperty("finder.ip.url", "http://127.0.0.1:1/ip");
            Intent next = routed(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            useServers(server.getAddress().getPort());
            // An unknown path makes the VPN check fail; routing still goes on, and no VPN answer
            // is cached.
            System.setProperty("finder.vpn.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/none/");
            next = routed(Robolectric.buildActivity(SplashActivity.class).setup().get());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertNull(new SharePrefrenceUtils(RuntimeEnvironment.getApplication()).getString("sql_save_vpn"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cachedVersions2OpensTheWebPageWithoutTheNetwork() {
        // versions 2 routes to WebViewActivity, passing versionsUrl as the load_url extra.
        Activity splash = launchCached("{\"versions\":2,\"versionsUrl\":\"https://example.org/\"}", "{\"data\":{\"block\":0}}");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/", next.getStringExtra("load_url"));
    }

    @Test
    public void versions3ShowsTheUpgradeDialogWhoseYesOpensTheUpgradeUrl() {
        Activity splash = launchCached("{\"versions\":3,\"upgradeUrl\":\"https://example.org/app\"}", "{\"data\":{\"block\":0}}");
        assertTrue(dialogMessage().startsWith("A new and more useful version"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button opens upgradeUrl with ACTION_VIEW.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/app", view.getDataString());
    }

    @Test
    public void vpnBlock1ShowsTheVpnDialogAndBlock2OpensMainWhateverTheVersion() {
        // block 1 stops routing with the VPN dialog. block 2 goes to the entry screen even though
        // versions 3 alone would show the upgrade dialog.
        Activity blocked = launchCached("{\"versions\":1}", "{\"data\":{\"block\":1}}");
        assertNull(shadowOf(blocked).getNextStartedActivity());
        assertEquals("VPN detected! Please turn off VPN to resume", dialogMessage());

        Activity allowed = launchCached("{\"versions\":3}", "{\"data\":{\"block\":2}}");
        assertEquals(MainActivity.class.getName(), shadowOf(allowed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sensor1RoutesOnTheVersionAndSkipsTheVpnCheck() {
        // With sensor 1, the cached block 1 is ignored and versions 1 opens the entry screen.
        Activity splash = launchCached("{\"sensor\":1,\"versions\":1}", "{\"data\":{\"block\":1}}");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
