/*
 * Robolectric tests of the home screen: the two-tab pager, the profile grid and the message list.
 * Each test starts from a freshly resumed HomeActivity. It drives each further screen by taking
 * the intent the previous screen started and building that activity from it, so extras travel as
 * they do in the app. Clicks go through SignUpFlowTest.click, which idles the main looper after
 * each one.
 */
package com.quavobex.finderdatingapp;

import static com.quavobex.finderdatingapp.SignUpFlowTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavobex.finderdatingapp.data.MainData;
import com.quavobex.finderdatingapp.ui.activity.HomeActivity;
import com.quavobex.finderdatingapp.ui.activity.PersonActivity;
import com.quavobex.finderdatingapp.ui.fragment.MessageFragment;
import com.quavobex.finderdatingapp.utils.DataUtils;
import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.ui.ChatActivity;
import com.xw.privatelib.ui.SettingActivity;
import com.xw.privatelib.utils.SharePrefrenceUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Expected names come from DataUtils and are indexed the same way as the grid rows.
     */
    private final String[] names = new DataUtils().getNames();
    private HomeActivity home;
    private RecyclerView grid;
    private RecyclerView messages;

    @Before
    public void openHome() {
        // setup() runs create, start and resume. frame() then gives the RecyclerViews time to lay
        // out, so that findViewHolderForAdapterPosition finds the rows.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        grid = home.findViewById(R.id.recycler);
        messages = home.findViewById(R.id.recycler_message);
        frame();
    }

    /** Lets a frame pass, so that the lists lay out their rows. */
    private static void frame() {
        // idleFor advances the paused looper's clock by 100 ms and runs everything posted up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the recorded intent, so each call looks at the next
        // screen started from that activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building with the started intent hands its extras, such as "data", to the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private PersonActivity openProfile(int position) {
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        return open(home, PersonActivity.class);
    }

    @Test
    public void tappingTheMessageTabShowsMessages() {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The indicator's first child holds one view per tab title; index 1 is the message tab.
        ViewGroup titles = (ViewGroup) ((ViewGroup) home.findViewById(R.id.magic_indicator)).getChildAt(0);
        assertEquals(2, titles.getChildCount());
        click(titles.getChildAt(1));
        frame();
        assertEquals(1, pager.getCurrentItem());
        // The test checks for resumed, not just present, because the adapter resumes only the page
        // on show.
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageFragment && f.isResumed()));
    }

    @Test
    public void theGridOpensTheTappedProfileWhichLikesAndIsBlockedOutOfTheGrid() {
        assertEquals(names.length, grid.getAdapter().getItemCount());
        assertEquals(names[1], text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
        // Opening position 1 passes that row's MainData as "data"; the profile screen must show
        // its name, income and ageRange.
        PersonActivity person = openProfile(1);
        MainData data = (MainData) person.getIntent().getSerializableExtra("data");
        assertEquals(names[1], text(person.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(data.income, text(person.getWindow().getDecorView(), R.id.tv_income));
        assertEquals(data.ageRange, text(person.getWindow().getDecorView(), R.id.tv_age_yu));

        click(person.findViewById(R.id.image_like));
        assertEquals("Liked", ShadowToast.getTextOfLatestToast());
        click(person.findViewById(R.id.image_more));
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second entry of the more-menu popup blocks the profile. The screen finishes and the
        // grid loses that row, so with six names the count drops to 5 and names[2] moves up into
        // position 1.
        click(menu.getChildAt(1));
        frame();
        assertTrue(person.isFinishing());
        assertEquals(names.length - 1, grid.getAdapter().getItemCount());
        assertEquals(names[2], text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
    }

    @Test
    public void chatFromAProfileListsThatUserOnceAndRefusesAnEmptyMessage() {
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_no_message).getVisibility());
        PersonActivity person = openProfile(0);
        click(person.findViewById(R.id.image_send));
        ChatActivity chat = open(person, ChatActivity.class);
        // The chat input bar is the third child of the chat layout's root; its first child is the
        // text field and its second is the send button.
        ViewGroup inputBar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        click(inputBar.getChildAt(1));
        assertEquals("The message cannot be empty", ShadowToast.getTextOfLatestToast());
        // Two messages to the same user must still leave exactly one row in the message list,
        // replacing the empty placeholder.
        for (String message : new String[]{"hello", "again"}) {
            ((EditText) inputBar.getChildAt(0)).setText(message);
            click(inputBar.getChildAt(1));
        }
        frame();
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.linear_no_message).getVisibility());
        assertEquals(names[0], text(messages.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
    }

    @Test
    public void aSavedChatRowOpensItsChatAndSettingsClearsTheMessages() {
        // Seeds a saved chat under the key the message list reads, then calls openHome to build a
        // new home screen so the list loads it.
        new SharePrefrenceUtils(home).saveString("sql_save_chat_user_hundred_nine", "[{\"name\":\"Mia\",\"about\":\"hi\"}]");
        openHome();
        click(messages.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Mia", ((ChatUser) shadowOf(home).getNextStartedActivity().getSerializableExtra("data")).name);

        click(home.findViewById(R.id.image_setting));
        SettingActivity settings = open(home, SettingActivity.class);
        // The second child of the settings root clears the saved chats; the home list then empties
        // and the placeholder returns.
        click(((ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        assertEquals(0, messages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_no_message).getVisibility());
        assertFalse(messages.isShown());
    }
}
