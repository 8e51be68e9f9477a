// Stand-in for the ad SDK's LuckHelper (not served on Maven Central): no ads, so nothing is loaded.
package com.gzh.luck.utils;

import android.app.Activity;
import android.content.Context;

public class LuckHelper {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void preLoad(Activity activity) {
    }
}
