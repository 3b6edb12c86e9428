// Stand-in for the ad SDK.
package com.mar.sdk;

public class MARSDK {
    private static final MARSDK instance = new MARSDK();
    public int gameType = 1;

    public static MARSDK getInstance() {
        return instance;
    }

    public int getGameType() {
        return gameType;
    }
}
