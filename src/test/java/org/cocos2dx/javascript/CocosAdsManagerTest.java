/*
 * Robolectric tests that call CocosAdsManager's static methods against the SDK stubs and read the
 * results back from the log, since each stub and the script bridge record their calls with Log.i
 * under their own tag. Before each test, reset restores the shared singleton fields and launches
 * an AppActivity so that init has run. Tests that change those fields launch again so init sees
 * the new values.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.CocosAdsManager.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.mar.sdk.MARSDK;
import com.mar.sdk.gg.MARGgPlatform;
import com.mar.sdk.gg.control.MggControl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CocosAdsManagerTest {
    /**
     * This is the same singleton the code under test reads, so flag changes made here reach that
     * code directly.
     */
    private final MARGgPlatform ads = MARGgPlatform.getInstance();
    private AppActivity activity;

    @Before
    public void reset() {
        MARSDK.getInstance().gameType = 1;
        MggControl.getInstance().freeFlag = false;
        ads.intersFlag = true;
        ads.videoFlag = true;
        launch();
    }

    private void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Returns the messages logged under one tag in call order, so each assertion checks the exact
     * sequence of stub calls.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void startRequestsAdControl() {
        MARSDK.getInstance().gameType = 3;
        launch();
        MARSDK.getInstance().gameType = 2;
        launch();
        MARSDK.getInstance().gameType = 1;
        MggControl.getInstance().freeFlag = true;
        launch();
        // Four launches in all, counting the one in reset, must produce exactly two requests.
        assertEquals(List.of("reqAdControlInfo", "reqAdControlInfo"), logs("MggControl"));
    }

    @Test
    public void bannerShowsAndHides() {
        showBanner();
        hideBanner();
        assertEquals(List.of("showBanner 0", "hideBanner"), logs("MARGgPlatform"));
    }

    @Test
    public void interAndVideoNeedTheirFlag() {
        ads.intersFlag = false;
        showInter();
        showVideo();
        ads.intersFlag = true;
        ads.videoFlag = false;
        showInter();
        showVideo();
        // With intersFlag off, only the video shows; with videoFlag off, only the interstitial
        // does.
        assertEquals(List.of("showVideo", "showInters"), logs("MARGgPlatform"));
    }

    @Test
    public void vibrateTakesMsOrAWord() {
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // A string of digits is taken as milliseconds, "short" maps to 50, and any other text
        // falls back to 500.
        phoneVibrate("200");
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        phoneVibrate("short");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        phoneVibrate("abc");
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void callbackEscapesInfo() {
        sendCallback("f", "it's a\\b");
        sendCallback("f", null);
        sendCallback("f", "");
        // Quotes and backslashes in info are escaped inside a single-quoted argument, while null
        // and empty both give a call with no argument.
        assertEquals(List.of("f('it\\'s a\\\\b')", "f()", "f()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void adResultsReachTheScript() {
        // Success and Fail report onAdReward and onAdFailed, both for reward ads, to
        // OnOPPOAdResult; getLoginInfo returns an empty string.
        Success();
        Fail();
        String result = "OnOPPOAdResult('{\"eventType\":\"%s\",\"adType\":\"reward\"}')";
        assertEquals(List.of(result.formatted("onAdReward"), result.formatted("onAdFailed")),
                logs("Cocos2dxJavascriptJavaBridge"));
        assertEquals("", getLoginInfo());
    }
}
