// Stand-in for an obfuscated status-bar library class (not served on Maven Central): MainActivity's status bar, the same styling as BaseqActivity's helper plus a tint alpha.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7ac8u7229.u8836u9c45u9f15;

import android.app.Activity;

public class u9dd9u9f98_2 extends u7ac8u7229.u7ac8u7229.u8836u9c45u9f15.u9dd9u9f98_2 {

    protected u9dd9u9f98_2(Activity activity) {
        super(activity);
    }

    public static u9dd9u9f98_2 爩颱(Activity activity) {
        return new u9dd9u9f98_2(activity);
    }

    /** Dark status-bar font; below API 23, where icons cannot turn dark, the bar is tinted black at this alpha. */
    public u9dd9u9f98_2 鼕蠶鱅爩鬚蠶鬚(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.alpha = alpha;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void 籲蠶鱅矡() {
        糴籲貜鱅鱅竈蠶();
    }
}
