// Stand-in for the ad SDK.
package com.mar.sdk.gg;

import android.util.Log;

public class MARGgPlatform {
    private static final String TAG = "MARGgPlatform";
    private static final MARGgPlatform instance = new MARGgPlatform();
    public boolean intersFlag = true;
    public boolean videoFlag = true;

    public static MARGgPlatform getInstance() {
        return instance;
    }

    public void showBanner(int pos) {
        Log.i(TAG, "showBanner " + pos);
    }

    public void hideBanner() {
        Log.i(TAG, "hideBanner");
    }

    public boolean getIntersFlag() {
        return intersFlag;
    }

    public boolean getVideoFlag() {
        return videoFlag;
    }

    public void showInters() {
        Log.i(TAG, "showInters");
    }

    public void showVideo() {
        Log.i(TAG, "showVideo");
    }
}
