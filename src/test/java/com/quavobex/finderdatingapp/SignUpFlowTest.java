/*
 * Robolectric tests that walk the entry screen, log-in, the seven sign-up steps and the welcome
 * screen. They read state through the visible step fragment, toasts, the latest dialog and the
 * intents each activity recorded. click and started are shared with HomeTest.
 */
package com.quavobex.finderdatingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quavobex.finderdatingapp.ui.activity.HomeActivity;
import com.quavobex.finderdatingapp.ui.activity.LoginActivity;
import com.quavobex.finderdatingapp.ui.activity.MainActivity;
import com.quavobex.finderdatingapp.ui.activity.SignUpActivity;
import com.quavobex.finderdatingapp.ui.activity.WelComeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {

    /**
     * Idling the main looper after the click runs anything the listener posted, so its effects are
     * visible to the next assertion.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next recorded start, so two calls in a row see two different screens. Returns
     * null when nothing was started.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A view of the sign-up step on show. */
    private static View step(SignUpActivity signUp, int id) {
        // Returns a view from the first fragment that is not hidden and has a view, which assumes
        // SignUpActivity hides the inactive steps. Returns null when no fragment matches.
        for (Fragment fragment : signUp.getSupportFragmentManager().getFragments())
            if (!fragment.isHidden() && fragment.getView() != null) return fragment.getView().findViewById(id);
        return null;
    }

    /**
     * Checks one text step. Continue on the empty field must toast the refusal; then, after typing
     * "filled", continue must change the header to the next step.
     */
    private static void refuseEmptyThenFill(SignUpActivity signUp, int field, String refusal, String next) {
        click(step(signUp, R.id.btn_continue));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        ((EditText) step(signUp, field)).setText("filled");
        click(step(signUp, R.id.btn_continue));
        assertEquals(next, ((TextView) signUp.findViewById(R.id.tv_setting)).getText().toString());
    }

    @Test
    public void entryScreenOpensSignUpAndLogIn() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_sign_up));
        assertEquals(SignUpActivity.class.getName(), started(main));
        click(main.findViewById(R.id.btn_log_in));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void logInRefusesABlankPasswordAndOtherwiseOpensHomeAfterTheProgress() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_email)).setText("me@example.org");
        ((EditText) login.findViewById(R.id.edit_password)).setText("   ");
        // Three spaces count as blank after trimming, so the log-in is refused and nothing is
        // started.
        click(login.findViewById(R.id.btn_login));
        assertEquals("The account and password cannot be empty", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));

        ((EditText) login.findViewById(R.id.edit_password)).setText("secret");
        click(login.findViewById(R.id.btn_login));
        // A filled form shows a progress dialog first. After 500 ms of looper time, home is
        // started and the log-in screen is finishing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(HomeActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signUpWalksSevenStepsRefusingEachEmptyFieldAndBackGoesOneStep() {
        // With CAMERA already granted, tapping the photo goes straight to the camera intent with
        // no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        refuseEmptyThenFill(signUp, R.id.edit_email, "The account cannot be empty", "STEP2/7");
        refuseEmptyThenFill(signUp, R.id.edit_password, "The password cannot be empty", "STEP3/7");
        refuseEmptyThenFill(signUp, R.id.edit_name, "The name cannot be empty", "STEP4/7");

        click(step(signUp, R.id.btn_continue));
        assertEquals("The age cannot be empty", ShadowToast.getTextOfLatestToast());
        click(step(signUp, R.id.tv_age));
        ListView ages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing list position 2 picks ages[2], which is 18 + 2, giving "20".
        ages.performItemClick(null, 2, 2);
        assertEquals("20", ((TextView) step(signUp, R.id.tv_age)).getText().toString());
        click(step(signUp, R.id.btn_continue));

        // Tapping the man frame tints its label in theme_color and leaves the woman label in
        // another colour.
        click(step(signUp, R.id.frame_man));
        int theme = signUp.getResources().getColor(R.color.theme_color);
        assertEquals(theme, ((TextView) step(signUp, R.id.tv_man)).getCurrentTextColor());
        assertTrue(((TextView) step(signUp, R.id.tv_woman)).getCurrentTextColor() != theme);
        click(step(signUp, R.id.btn_continue));

        click(step(signUp, R.id.btn_continue));
        assertEquals("The photo cannot be empty", ShadowToast.getTextOfLatestToast());
        click(step(signUp, R.id.image_photo));
        // The camera is launched for a result, and its output URI must use this app's file
        // provider authority.
        Intent camera = shadowOf(signUp).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals("com.quavobex.finderdatingapp.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // Feeding back RESULT_OK marks the photo as taken, so the second continue reaches step 7.
        shadowOf(signUp).receiveResult(camera, Activity.RESULT_OK, null);
        click(step(signUp, R.id.btn_continue));
        assertEquals("STEP7/7", ((TextView) signUp.findViewById(R.id.tv_setting)).getText().toString());

        // The back arrow moves one step, to the photo step. The same fragment still has its photo,
        // so continue goes straight back to step 7.
        click(signUp.findViewById(R.id.image_back));
        assertEquals("STEP6/7", ((TextView) signUp.findViewById(R.id.tv_setting)).getText().toString());
        click(step(signUp, R.id.btn_continue));

        click(step(signUp, R.id.btn_continue));
        assertEquals("Choose at least one interest", ShadowToast.getTextOfLatestToast());
        ((CheckBox) ((android.view.ViewGroup) step(signUp, R.id.linear_interest)).getChildAt(1)).setChecked(true);
        // Ticking a single box, child 1 of linear_interest, is enough to pass the interest step.
        click(step(signUp, R.id.btn_continue));
        assertEquals(WelComeActivity.class.getName(), started(signUp));
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void welcomeNextOpensHome() {
        Activity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        click(welcome.findViewById(R.id.btn_next));
        // 500 ms of looper time lets any delayed start run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(HomeActivity.class.getName(), started(welcome));
    }
}
