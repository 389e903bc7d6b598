package com.xw.privatelib.ui;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.xw.privatelib.data.EventChat;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the settings screen, whose "Clear chat history" empties the chats saved under the "sql_string" extra.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sqlString = getIntent().getStringExtra("sql_string");
        TextView clear = new TextView(this);
        clear.setText("Clear chat history");
        clear.setTextSize(16);
        clear.setPadding(48, 48, 48, 48);
        titlePage("Setting", getIntent().getStringExtra("theme_color")).addView(clear);
        clear.setOnClickListener(v -> {
            utils.saveString(sqlString, "[]");
            EventBus.getDefault().post(new EventChat());
            Toast.makeText(this, "Chat history cleared", Toast.LENGTH_SHORT).show();
        });
    }
}
