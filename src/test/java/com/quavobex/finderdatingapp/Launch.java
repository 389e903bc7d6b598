/*
 * Prints rather than asserts. For each of the two runs it reports one of three outcomes: the
 * screen routed to with its full intent, the message of a dialog shown instead, or that nothing
 * happened within the wait.
 */
package com.quavobex.finderdatingapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, its host here (mvn test -Dtest=Launch): points the settings at
 * the stand-in servers on port 8090 unless finder.config.url is given, launches the manifest's
 * launcher activity, runs it until it routes and prints the screen it reached; then launches it
 * once more, to route from what the first launch cached.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Without a given config address, all three addresses go to port 8090. When one is given,
        // only finder.config.url is set and the other two are left as they are.
        if (System.getProperty("finder.config.url") == null) SplashActivityTest.useServers(8090);
        // Asking the package manager for the launch intent starts whichever activity the manifest
        // marks as launcher, not a fixed class.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        for (String run : new String[]{"First launch", "Second launch, from the cache,"}) {
            // Clears the recorded dialogs so that a dialog from the first run is not reported
            // again for the second.
            ShadowDialog.reset();
            Activity splash = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
            // routed waits up to 10 s and consumes the started intent; null means no screen was
            // started.
            Intent next = SplashActivityTest.routed(splash);
            if (next != null) System.out.println(run + " reached: " + next.getComponent().getShortClassName() + " " + next.toUri(0));
            else if (ShadowDialog.getLatestDialog() != null)
                System.out.println(run + " reached: dialog \"" + ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText() + "\"");
            else System.out.println(run + " reached nothing: " + splash.getLocalClassName() + " is still waiting for the servers");
        }
    }
}
