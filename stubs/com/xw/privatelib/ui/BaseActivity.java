package com.xw.privatelib.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.xw.privatelib.utils.SharePrefrenceUtils;
import com.xw.privatelib.utils.UITools;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the app's screens' base, which gives them the saved strings and a progress dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected SharePrefrenceUtils utils;
    protected ProgressDialog mdProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new SharePrefrenceUtils(this);
        mdProgressDialog = new ProgressDialog(this);
        mdProgressDialog.setMessage("Loading...");
    }

    /** Lays out this library's own screens in code: a title bar in color with a back button over a column, which it returns. */
    protected LinearLayout titlePage(String title, String color) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        int barHeight = Math.round(56 * getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(this);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> finish());
        bar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight));
        TextView tvTitle = new TextView(this);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(18);
        bar.addView(tvTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        page.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        UITools.initTitleColorBar(this, bar, color);
        setContentView(page);
        return page;
    }
}
