package com.xw.privatelib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * paints a screen's title bar and the status bar in one colour.
 */
public class UITools {

    public static void initTitleColorBar(Activity activity, FrameLayout frame, String color) {
        int parsed = Color.parseColor(color);
        frame.setBackgroundColor(parsed);
        activity.getWindow().setStatusBarColor(parsed);
    }
}
