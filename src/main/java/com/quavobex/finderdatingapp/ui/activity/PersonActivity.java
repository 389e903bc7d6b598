/*
 * Detail screen for one MainData profile taken from the Intent, filling the header image and text
 * fields from its values. The back button finishes the screen, and the more button opens a
 * ManagerDialog popup. When that dialog's callback fires, the screen posts a RefreshListModel
 * carrying the list position it was given, then finishes. The send button opens ChatActivity with
 * a ChatUser built from the profile, and the like button only shows a toast.
 */
package com.quavobex.finderdatingapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavobex.finderdatingapp.R;
import com.quavobex.finderdatingapp.data.MainData;
import com.bumptech.glide.Glide;
import com.xw.privatelib.ManagerDialog;
import com.xw.privatelib.data.ChatUser;
import com.xw.privatelib.data.RefreshListModel;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.ui.ChatActivity;
import com.xw.privatelib.utils.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public class PersonActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageBack;
    private ImageView imageMore;
    private ImageView imgMessage;
    private ImageView imgLike;
    private ImageView imageHead;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvGender;
    private TextView tvHeight;
    private TextView tvSeek;
    private TextView tvAbout;
    private TextView tvState;
    private TextView tvIncome;
    private TextView tvAgeRange;
    private MainData mainData;
    private ManagerDialog managerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        StatusBarHelper.translucent(this);
        imageBack = findViewById(R.id.image_back);
        imageMore = findViewById(R.id.image_more);
        imgMessage = findViewById(R.id.image_send);
        imgLike = findViewById(R.id.image_like);
        imageHead = findViewById(R.id.image_head);
        tvName = findViewById(R.id.tv_name);
        tvAge = findViewById(R.id.tv_age);
        tvGender = findViewById(R.id.tv_gender);
        tvHeight = findViewById(R.id.tv_height);
        tvSeek = findViewById(R.id.tv_seek);
        tvAbout = findViewById(R.id.tv_about);
        tvState = findViewById(R.id.tv_state);
        tvIncome = findViewById(R.id.tv_income);
        tvAgeRange = findViewById(R.id.tv_age_yu);
        // The more button is made visible here, so it shows on this screen whatever its visibility
        // in the layout.
        imageMore.setVisibility(View.VISIBLE);

        imageBack.setOnClickListener(this);
        imageMore.setOnClickListener(this);
        imgLike.setOnClickListener(this);
        imgMessage.setOnClickListener(this);
        // Read back as the Serializable that MainAdapter put under the same key; it is null if the
        // extra is absent.
        mainData = (MainData) getIntent().getSerializableExtra("data");
        // Falls back to 0 when no position extra was sent.
        int position = getIntent().getIntExtra("position", 0);
        managerDialog = new ManagerDialog(this);
        // Posts the event on EventBus's default bus, so any subscriber to RefreshListModel
        // receives the original list position, e.g. 3 for the fourth card.
        managerDialog.setCallBack(() -> {
            EventBus.getDefault().post(new RefreshListModel(position));
            finish();
        });
        // Without data the views keep whatever the layout defines.
        if (mainData != null)
            setView();
    }

    private void setView() {
        Glide.with(this).load(mainData.imageHead).into(imageHead);
        tvName.setText(mainData.name);
        tvAge.setText(String.valueOf(mainData.age));
        // Gender and the sought gender are fixed strings and are not read from the profile.
        tvGender.setText("Male");
        tvSeek.setText("Female");
        tvHeight.setText(mainData.height);
        tvAbout.setText(mainData.about);
        tvState.setText(mainData.state);
        tvIncome.setText(mainData.income);
        tvAgeRange.setText(mainData.ageRange);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_more:
                managerDialog.showPopupwindow(imageMore, "#F18462");
                break;
            case R.id.image_send:
                // Only about, imageHead and name are copied into the chat user; the other profile
                // fields are not passed on.
                ChatUser chatUser = new ChatUser();
                chatUser.about = mainData.about;
                chatUser.imageHead = mainData.imageHead;
                chatUser.name = mainData.name;
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("theme_color", "#F18462");
                // Same theme colour and storage key as MessageAdapter uses, so this chat matches
                // chats opened from the message list.
                intent.putExtra("sql_string", "sql_save_chat_user_hundred_nine");
                intent.putExtra("data", chatUser);
                startActivity(intent);
                break;
            case R.id.image_like:
                Toast.makeText(PersonActivity.this,"Liked",Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
