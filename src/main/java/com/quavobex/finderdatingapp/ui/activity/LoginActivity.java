/*
 * Login screen that only checks that the trimmed email and password fields are both non-empty.
 * When they are, it shows the progress dialog inherited from BaseActivity for 500 ms. It then
 * opens HomeActivity and finishes itself. The entered values are not used after that check.
 */
package com.quavobex.finderdatingapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavobex.finderdatingapp.R;
import com.xw.privatelib.ui.BaseActivity;
import com.xw.privatelib.utils.UITools;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        UITools.initTitleColorBar(this, findViewById(R.id.frame_toolbar), "#F18462");
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        EditText userEdit = findViewById(R.id.edit_email);
        EditText passwordEdit = findViewById(R.id.edit_password);
        Button loginButton = findViewById(R.id.btn_login);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("WelCome");

        loginButton.setOnClickListener(view -> {
            String userName = userEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // The values are trimmed first, so input made only of spaces counts as empty and gets
            // the toast instead of continuing.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)){
                Toast.makeText(LoginActivity.this, "The account and password cannot be empty", Toast.LENGTH_SHORT).show();
                return;
            }
            mdProgressDialog.show();
            // The delayed step runs on the UI thread through the button's handler; finishing
            // afterwards removes the login screen from the back stack.
            loginButton.postDelayed(() -> {
                mdProgressDialog.dismiss();
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }, 500);
        });
    }
}
