// Stand-in for an obfuscated library class (not served on Maven Central): MyqApplication.attachBaseContext hands it the base context, which it keeps.
package u7ac8u7229.u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45;

import android.content.Context;

public class u8836u9c45u9f15 {
    private static Context baseContext;

    public static void 竈爩(Context base) {
        baseContext = base;
    }
}
