/*
 * Robolectric tests of the launch path: the splash agreement dialog and its delay before home, the
 * home screen's tabs and tool entries, back-to-exit, routing by launch extras and the usage-access
 * round trip. Each test builds activities through AppTest.launch. It then checks which screen
 * would open next by reading the started intent from the shadow activity, without running that
 * screen. Timed steps are driven by idle, so the 5 s splash delay and the 2 s back window are each
 * checked on both sides.
 */
package com.cytaria.clear.thunder

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dialog.CleanDialog
import com.cytaria.clear.thunder.ui.MainActivity
import com.cytaria.clear.thunder.ui.home.BatteryQOptActivity
import com.cytaria.clear.thunder.ui.home.ClearQActivity
import com.cytaria.clear.thunder.ui.home.DeepscanQActivity
import com.cytaria.clear.thunder.ui.home.HomeQFragment
import com.cytaria.clear.thunder.ui.home.KillQVirusActivity
import com.cytaria.clear.thunder.ui.home.PhoneQSpeedActivity
import com.cytaria.clear.thunder.ui.home.WeQChatAnimActivity
import com.cytaria.clear.thunder.ui.home.WeQChatClearActivity
import com.cytaria.clear.thunder.ui.mine.ProtectqActivity
import com.cytaria.clear.thunder.ui.splash.SplashActivityZs
import com.cytaria.clear.thunder.ui.tool.PhoneQCoolingActivity
import com.cytaria.clear.thunder.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Splash, home, launch routing and the usage-access result. */
class LaunchTest : AppTest() {
    /**
     * The application Robolectric built for this test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a MainActivity launch with Int or String extras; a value of any other type fails the
     * String cast.
     */
    private fun main(vararg extras: Pair<String, Any>): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return launch(MainActivity::class.java, intent)
    }

    /**
     * Sets the usage-stats app-op for this app's uid; the speed-up entry depends on it.
     */
    private fun usageAccess(mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    /** First run: agreeing stores the agreement, creates the four shortcuts and opens home 5 s later. */
    @Test
    fun splashFirstRunAgree() {
        val splash = launch(SplashActivityZs::class.java)
        // The agreement dialog shows on the first run, since the flag is unset.
        val dialog = latestDialog()!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_agreement_agree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(SPUtils.getInstance("app_config").getBoolean("agreement_status", false))
        // Shortcuts are sorted by rank, so the expected list is in rank order.
        val shortcuts = splash.getSystemService(ShortcutManager::class.java).dynamicShortcuts.sortedBy { it.rank }
        val names = listOf(R.string.clear, R.string.bdcs, R.string.cqsd, R.string.sjjs).map { app.getString(it) }
        // Each shortcut's id and label are the same localized string, and its intent carries the
        // route key that MainActivity's "intent" extra uses.
        assertEquals(names, shortcuts.map { it.id })
        assertEquals(names, shortcuts.map { it.shortLabel.toString() })
        assertEquals(listOf("clear", "antivirus", "charge", "speed"), shortcuts.map { it.intent!!.getStringExtra("intent") })
        // Nothing has started at 4.9 s; by 5.1 s home has opened with index 0 and the splash is
        // finishing.
        idle(4900)
        assertNull(nextStartedClass(splash))
        idle(200)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(0, home.getIntExtra("index", -1))
        assertTrue(splash.isFinishing)
    }

    /** First run: declining closes the splash and opens nothing. */
    @Test
    fun splashFirstRunDecline() {
        val splash = launch(SplashActivityZs::class.java)
        // Declining leaves the flag false and closes the splash.
        latestDialog()!!.findViewById<TextView>(R.id.tv_agreement_decline).performClick()
        assertFalse(SPUtils.getInstance("app_config").getBoolean("agreement_status", false))
        assertTrue(splash.isFinishing)
        // Six seconds pass to show that no delayed start of home was left queued.
        idle(6000)
        assertNull(nextStartedClass(splash))
    }

    /** Agreed already: no dialog, home after 5 s with the launch's "index" passed on. */
    @Test
    fun splashAgreedGoesStraightOn() {
        // Stores the flag first, so the splash skips the dialog.
        SPUtils.getInstance("app_config").put("agreement_status", true)
        val splash = launch(SplashActivityZs::class.java, Intent(app, SplashActivityZs::class.java).putExtra("index", 2))
        assertNull(latestDialog())
        // Index 2 from the splash's launch intent is passed on to home.
        idle(5100)
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals(2, home.getIntExtra("index", -1))
    }

    /** Home: the tools fragment under the selected first tab; each entry opens its tool. */
    @Test
    fun homeEntriesOpenTools() {
        // MODE_DEFAULT means access is not granted, so the speed-up entry asks for it first.
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val main = main()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragment) as HomeQFragment
        // The first tab is selected, coloured q_color_main and showing its selected icon.
        assertTrue(main.findViewById<LinearLayout>(R.id.ll_one).isSelected)
        assertEquals(app.getColor(R.color.q_color_main), main.findViewById<TextView>(R.id.tv_one).currentTextColor)
        assertEquals(R.mipmap.qq_icon_home_selected, shadowOf(main.findViewById<ImageView>(R.id.iv_one).drawable).createdFromResId)
        // Tabs three and four are hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_three).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_four).visibility)
        val speed = fragment.requireView().findViewById<View>(R.id.tv_home_speed)
        speed.performClick()
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, ask.intent.action)
        // The request code 10000 is the one whose result usageAccessResult feeds back.
        assertEquals(10000, ask.requestCode)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        speed.performClick()
        // Once access is granted, the same entry opens speed-up directly.
        assertEquals(PhoneQSpeedActivity::class.java.name, nextStartedClass(main))
        val entries = mapOf(
            R.id.tv_home_clear to ClearQActivity::class.java, R.id.tv_home_battery to BatteryQOptActivity::class.java,
            R.id.tv_home_wechat to WeQChatClearActivity::class.java, R.id.tv_home_virus to KillQVirusActivity::class.java,
            R.id.tv_home_cooling to PhoneQCoolingActivity::class.java, R.id.tv_home_deep to DeepscanQActivity::class.java,
            R.id.tv_home_setting to ProtectqActivity::class.java,
        )
        // nextStartedClass takes the started intent off the queue, so each click is checked on its
        // own.
        for ((id, screen) in entries) {
            fragment.requireView().findViewById<View>(id).performClick()
            assertEquals(screen.name, nextStartedClass(main))
        }
    }

    /** Home: two backs within 2 s exit; a back after more than 2 s only warns again (the app reads the looper clock). */
    @Test
    @Config(instrumentedPackages = ["com.cytaria.clear.thunder.ui"])
    fun homeBackTwiceExits() {
        // Fixes the wall clock; instrumenting the ui package makes its clock reads follow
        // Robolectric's clock, which idle moves forward.
        SystemClock.setCurrentTimeMillis(1_700_000_000_000)
        val main = main()
        // The first back only warns with a toast.
        main.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // After 2.1 s the window has passed, so the second back warns again (two toasts) instead
        // of exiting.
        idle(2100)
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // 1.5 s later the third back falls within 2 s of the second, so the activity finishes.
        idle(1500)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Launch routing: the "intent" extra opens its tool, also on a later push; "index" 1-3 shows CleanDialog whose button opens its tool. */
    @Test
    fun launchRouting() {
        val routes = mapOf(
            "clear" to ClearQActivity::class.java, "speed" to PhoneQSpeedActivity::class.java,
            "phonecool" to PhoneQCoolingActivity::class.java, "charge" to BatteryQOptActivity::class.java,
            "antivirus" to KillQVirusActivity::class.java,
        )
        // Each route is checked on a fresh MainActivity launched with that extra.
        for ((extra, screen) in routes) assertEquals(screen.name, nextStartedClass(main("intent" to extra)))
        // A later push reaching the running home screen opens its own tool only, not the earlier one's.
        val running = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("intent", "charge")).setup()
        assertEquals(BatteryQOptActivity::class.java.name, nextStartedClass(running.get()))
        running.newIntent(Intent(app, MainActivity::class.java).putExtra("intent", "clear"))
        // After newIntent with "clear", one read gives ClearQActivity and the next gives null, so
        // the earlier "charge" route is not repeated.
        assertEquals(listOf(ClearQActivity::class.java.name, null), listOf(nextStartedClass(running.get()), nextStartedClass(running.get())))
        // Indexes 1, 2 and 3 lead through CleanDialog to speed-up, battery and the WeChat
        // animation screen.
        val dialogs = mapOf(1 to PhoneQSpeedActivity::class.java, 2 to BatteryQOptActivity::class.java, 3 to WeQChatAnimActivity::class.java)
        for ((index, screen) in dialogs) {
            val main = main("index" to index)
            val dialog = latestDialog() as CleanDialog
            assertTrue(dialog.isShowing)
            // The submit button starts the tool and closes the dialog.
            dialog.findViewById<View>(R.id.tv_submit_te).performClick()
            assertEquals(screen.name, nextStartedClass(main))
            assertFalse(dialog.isShowing)
        }
    }

    /** Usage-access result: denied toasts and opens nothing; granted opens speed-up. */
    @Test
    fun usageAccessResult() {
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val main = main()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragment)!!
        fragment.requireView().findViewById<View>(R.id.tv_home_speed).performClick()
        val ask = shadowOf(main).nextStartedActivityForResult.intent
        // A cancelled result while access is still off shows the permission toast and opens
        // nothing.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertEquals("请开启相关权限", ShadowToast.getTextOfLatestToast())
        assertNull(nextStartedClass(main))
        // The second try is clicked before access is granted, so it asks again; the grant is set
        // before the OK result arrives, and speed-up then opens.
        fragment.requireView().findViewById<View>(R.id.tv_home_speed).performClick()
        usageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(PhoneQSpeedActivity::class.java.name, nextStartedClass(main))
    }
}
