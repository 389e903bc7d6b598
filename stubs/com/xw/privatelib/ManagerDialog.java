package com.xw.privatelib;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the popup on a profile that offers to report or to block it. Either choice calls the callback.
 */
public class ManagerDialog {

    public interface CallBack {
        void onCallBack();
    }

    private final Activity activity;
    private CallBack callBack;

    public ManagerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void showPopupwindow(View anchor, String color) {
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (String choice : new String[]{"Report", "Block"}) {
            TextView item = new TextView(activity);
            item.setText(choice);
            item.setTextColor(Color.parseColor(color));
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(v -> {
                popupWindow.dismiss();
                if (callBack != null) callBack.onCallBack();
            });
            menu.addView(item);
        }
        popupWindow.showAsDropDown(anchor);
    }
}
