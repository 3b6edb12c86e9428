// Stand-in for the ad SDK.
package com.mar.sdk.gg.control;

import android.util.Log;

public class MggControl {
    private static final MggControl instance = new MggControl();
    public boolean freeFlag;

    public static MggControl getInstance() {
        return instance;
    }

    public boolean getFreeFlag() {
        return freeFlag;
    }

    public void reqAdControlInfo() {
        Log.i("MggControl", "reqAdControlInfo");
    }
}
