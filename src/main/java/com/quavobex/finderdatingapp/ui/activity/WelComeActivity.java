package com.quavobex.finderdatingapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.quavobex.finderdatingapp.R;
import com.xw.privatelib.ui.BaseActivity;

public class WelComeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_come);
        Button button = findViewById(R.id.btn_next);
        button.setOnClickListener(view -> {
            mdProgressDialog.show();
            button.postDelayed(() -> {
                mdProgressDialog.dismiss();
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }, 500);
        });
    }
}
