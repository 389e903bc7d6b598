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
 * launcher activity, runs it until it routes and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        if (System.getProperty("finder.config.url") == null) SplashActivityTest.useServers(8090);
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        Intent next = SplashActivityTest.routed(splash);
        if (next != null) System.out.println("Reached: " + next.getComponent().getShortClassName() + " " + next.toUri(0));
        else if (ShadowDialog.getLatestDialog() != null)
            System.out.println("Reached: dialog \"" + ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText() + "\"");
        else System.out.println("Reached nothing: " + splash.getLocalClassName() + " is still waiting for the servers");
    }
}
