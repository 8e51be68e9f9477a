// Stand-in for the JPush SDK (not served on Maven Central): JPushInterface, no-op; push is not rebuilt.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
