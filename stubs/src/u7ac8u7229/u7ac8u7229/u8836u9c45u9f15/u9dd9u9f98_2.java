// Stand-in for an obfuscated status-bar library class (not served on Maven Central): a transparent status bar drawn over, with dark icons when asked (BaseqActivity.initImmersionBar).
package u7ac8u7229.u7ac8u7229.u8836u9c45u9f15;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class u9dd9u9f98_2 {
    protected final Activity activity;
    protected boolean darkFont;
    /** Black tint of the status bar (0..1) for dark font where the system cannot draw dark icons (below API 23). */
    protected float alpha;

    protected u9dd9u9f98_2(Activity activity) {
        this.activity = activity;
    }

    public static u9dd9u9f98_2 齇籲鼕(Activity activity) {
        return new u9dd9u9f98_2(activity);
    }

    /** Dark status-bar icons and text. */
    public u9dd9u9f98_2 龘鼕糴(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void 糴籲貜鱅鱅竈蠶() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        boolean lightBar = darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (lightBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (darkFont && !lightBar) {
            window.setStatusBarColor(Color.argb(Math.round(alpha * 255), 0, 0, 0));
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
