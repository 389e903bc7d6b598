package com.xw.privatelib.utils;

import android.os.Build;

/**
 * Stand-in for the maker's private library com.xw.privatelib, which no registry serves:
 * the device's brand and model.
 */
public class DeviceUtill {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
