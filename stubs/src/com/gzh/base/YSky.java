// Stand-in for the ad/report SDK's YSky (not served on Maven Central): no ads, no reports; the config request completes at once.
package com.gzh.base;

import android.content.Context;

import com.gzh.base.yok.YOkCallBack;

public class YSky {
    /** No server to ask: the request is done at once, so the callback's finish() runs now. */
    public static void reqYFirstSerConfig(YOkCallBack callBack, boolean newSdk) {
        if (callBack != null) {
            callBack.finish();
        }
    }

    public static void deviceYActive() {
    }

    public static boolean isYBjFileExistx() {
        return false;
    }

    public static boolean isYMarker() {
        return false;
    }

    public static void writeYBjFilex(Context context) {
    }

    public static void reqYReport(String event) {
    }
}
