/*
 * Static bridge between the Cocos JavaScript layer and the MARGgPlatform ad SDK. init stores the
 * context and activity in static fields that later calls such as phoneVibrate depend on, and may
 * request ad control info. The show methods forward to the platform, and the interstitial and
 * video ones do so only when its ready flags allow. Ad results return to JavaScript as JSON
 * through sendCallback, which evaluates a script on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.mar.sdk.MARSDK;
import com.mar.sdk.gg.MARGgPlatform;
import com.mar.sdk.gg.control.MggControl;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class CocosAdsManager {
    private static String TAG = "js_SDK";
    private static Context mContext;
    private static Activity mActivity;


    //调用初始化
    public static void init(Context context, AppActivity activity) {
        mContext = context;
        mActivity = activity;

        // Ad control info is requested only for game types 1 or 3, and only while getFreeFlag() is
        // false.
        if ((MARSDK.getInstance().getGameType() == 1 || MARSDK.getInstance().getGameType() == 3)
                && !MggControl.getInstance().getFreeFlag()) {
            MggControl.getInstance().reqAdControlInfo();
        }
    }

    // 显示横幅广告
    public static void showBanner() {
        Log.i(TAG, "showBanner");
        MARGgPlatform.getInstance().showBanner(0);
    }

    // 隐藏横幅广告
    public static void hideBanner() {
        Log.i(TAG, "hideBanner");
        MARGgPlatform.getInstance().hideBanner();
    }

    // 显示插屏广告
    public static void showInter() {
        Log.i(TAG, "showInter");
        // When getIntersFlag() is false the request is dropped without any callback to JavaScript.
        if (MARGgPlatform.getInstance().getIntersFlag()) {
            MARGgPlatform.getInstance().showInters();
        }
    }

    // 显示视频广告
    public static void showVideo() {
        Log.i(TAG, "showVideo");
        if (MARGgPlatform.getInstance().getVideoFlag()) {
            MARGgPlatform.getInstance().showVideo();
        }
    }

    public static String getLoginInfo(){
        return "";
    }

    //手机震动
    public static void phoneVibrate(String times) {
        // mActivity comes from init, so calling this before init throws NullPointerException.
        Vibrator vibrator = (Vibrator)mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            vibrator.vibrate(Integer.parseInt(times));
        } catch(NumberFormatException e) {
            // A numeric string vibrates that many milliseconds ("200" gives 200 ms); "short" gives
            // 50 ms, and any other text gives 500 ms.
            vibrator.vibrate(times.equals("short") ? 50L : 500L);
        }
    }

    public static void sendCallback(final String method, String info){
        String script = method + "()";
        // A null or empty info yields "method()"; info a'b yields method('a\'b').
        if(!TextUtils.isEmpty(info)){
            // escape so the argument stays inside the single-quoted JS string literal
            String escaped = info.replace("\\", "\\\\").replace("'", "\\'");
            script = method + "('" + escaped + "')";
        }
        final String finalScript = script;
        // The script is queued on the GL thread instead of being evaluated on the caller's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(finalScript);
            }
        });

    }

    public static void Success(){
        try {
            JSONObject object =  new JSONObject();
            // The result is {"eventType":"onAdReward","adType":"reward"}; Fail sends the same
            // shape with onAdFailed.
            object.put("eventType","onAdReward");
            object.put("adType","reward");
            sendCallback("OnOPPOAdResult",object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Fail(){
        try {
            JSONObject object =  new JSONObject();
            object.put("eventType","onAdFailed");
            object.put("adType","reward");
            sendCallback("OnOPPOAdResult",object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
