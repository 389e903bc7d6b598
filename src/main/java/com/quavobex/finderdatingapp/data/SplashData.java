/*
 * Holds fields that Gson fills from JSON keys of the same names.
 */
package com.quavobex.finderdatingapp.data;

import com.google.gson.annotations.SerializedName;

public class SplashData {

    @SerializedName("upgradeUrl")
    public String upgradeUrl;
    @SerializedName("sensor")
    public int sensor;
    @SerializedName("versionsUrl")
    public String versionsUrl;
    @SerializedName("versions")
    public int versions;
}
