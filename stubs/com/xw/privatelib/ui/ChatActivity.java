package com.xw.privatelib.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.data.EventChat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the chat with the ChatUser in the "data" extra. Sending saves that user, once, in the JSON list
 * under the "sql_string" extra and posts EventChat.
 */
public class ChatActivity extends BaseActivity {

    private final Gson gson = new Gson();
    private ChatUser chatUser;
    private String sqlString;
    private LinearLayout conversation;
    private EditText editMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatUser = (ChatUser) getIntent().getSerializableExtra("data");
        sqlString = getIntent().getStringExtra("sql_string");
        LinearLayout page = titlePage(chatUser.name, getIntent().getStringExtra("theme_color"));
        ScrollView scroll = new ScrollView(this);
        conversation = new LinearLayout(this);
        conversation.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(conversation);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(this);
        editMessage = new EditText(this);
        inputBar.addView(editMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        inputBar.addView(send);
        page.addView(inputBar);
    }

    private void send() {
        String message = editMessage.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "The message cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        TextView bubble = new TextView(this);
        bubble.setText(message);
        bubble.setGravity(Gravity.END);
        bubble.setPadding(32, 16, 32, 16);
        conversation.addView(bubble);
        editMessage.setText("");
        saveChatUser();
        EventBus.getDefault().post(new EventChat());
    }

    private void saveChatUser() {
        String saved = utils.getString(sqlString);
        List<ChatUser> users = gson.fromJson(saved, new TypeToken<List<ChatUser>>() {
        }.getType());
        if (users == null) users = new ArrayList<>();
        for (ChatUser user : users) {
            if (TextUtils.equals(user.name, chatUser.name)) return;
        }
        users.add(chatUser);
        utils.saveString(sqlString, gson.toJson(users));
    }
}
