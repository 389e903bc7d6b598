/*
 * Shows the entry layout and turns its two buttons into launches of the sign-up and log-in
 * screens. It does not finish itself, so Back from either screen returns here.
 */
package com.quavobex.finderdatingapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quavobex.finderdatingapp.R;
import com.xw.privatelib.ui.BaseActivity;

/**
 * The entry screen that SplashActivity routes to: sign up or log in.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_sign_up).setOnClickListener(view -> startActivity(new Intent(this, SignUpActivity.class)));
        findViewById(R.id.btn_log_in).setOnClickListener(view -> startActivity(new Intent(this, LoginActivity.class)));
    }
}
