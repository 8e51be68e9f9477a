package com.cytaria.clear.thunder

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme.core.store.data.ACQ
import com.airbnb.lottie.LottieAnimationView
import com.cytaria.clear.thunder.ui.home.BatteryQOptActivity
import com.cytaria.clear.thunder.ui.home.ClearQActivity
import com.cytaria.clear.thunder.ui.home.DeepQClearActivity
import com.cytaria.clear.thunder.ui.home.DeepscanQActivity
import com.cytaria.clear.thunder.ui.home.FinishActivity
import com.cytaria.clear.thunder.ui.home.KillQVirusActivity
import com.cytaria.clear.thunder.ui.home.PhoneQSpeedActivity
import com.cytaria.clear.thunder.ui.home.WeQChatAnimActivity
import com.cytaria.clear.thunder.ui.home.WeQChatClearActivity
import com.cytaria.clear.thunder.ui.tool.PhoneQCoolingActivity
import com.cytaria.clear.thunder.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Each tool screen runs to its finish screen; the finish screen's texts, list and taps. */
class ToolScreensTest : AppTest() {
    private val acq get() = ACQ.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Frames come only as the clock moves, so a count can be read on its way; run(ms) moves it frame by frame. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun run(ms: Long) = repeat((ms / 16).toInt()) { idle(16) }

    /** Waits for other threads while frames go on (a pending layout holds back the main looper's messages). */
    private fun waitFor(cond: () -> Boolean) = assertTrue(idleUntil { idle(16); cond() })

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun follow(a: Activity, cls: Class<*>, status: Int? = null): Activity {
        val next = shadowOf(a).peekNextStartedActivity()
        assertEquals(cls.name, next?.component?.className)
        if (status != null) assertEquals(status, next!!.getIntExtra("from_statu", -1))
        assertTrue(a.isFinishing)
        return followStarted(a)
    }

    private fun assertShows(a: Activity, vararg expected: String) {
        val shown = texts(a.window.decorView)
        assertTrue("$shown", shown.containsAll(expected.toList()))
    }

    private fun finish(status: Int?): FinishActivity {
        val intent = Intent(app, FinishActivity::class.java)
        if (status != null) intent.putExtra("from_statu", status)
        return launch(FinishActivity::class.java, intent)
    }

    private fun items(f: FinishActivity): List<View> {
        val rv = f.findViewById<RecyclerView>(R.id.recycle_view)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun titles(f: FinishActivity) = items(f).map { it.findViewById<TextView>(R.id.tv_list_title).text.toString() }

    /** Junk clean counts cleanCount down to 0, a worker cleans, and the finish screen shows the GB. */
    @Test
    fun junkClean() {
        val a = launch(ClearQActivity::class.java)
        assertEquals(acq.cleanCount.toString(), text(a, R.id.natv))
        run(2100)
        assertEquals("0", text(a, R.id.natv))
        waitFor { a.isFinishing }
        assertShows(follow(a, FinishActivity::class.java, 3), "垃圾清理", "清理完成", "共清理了${acq.garbageGb}GB垃圾")
    }

    /** Speed-up opens its finish screen after the 2 s timer. */
    @Test
    fun speedUp() {
        val a = launch(PhoneQSpeedActivity::class.java)
        run(1500)
        assertNull(nextStartedClass(a))
        run(600)
        assertShows(follow(a, FinishActivity::class.java, 7), "手机加速", "加速完成", "已为您成功加速20%")
    }

    /** Battery saver plays its Lottie asset, counts 0..100%, then finishes a second later. */
    @Test
    fun batterySaver() {
        val a = launch(BatteryQOptActivity::class.java)
        run(2100)
        assertEquals("100%", text(a, R.id.tv_per))
        assertEquals("正在处理耗电应用…", text(a, R.id.tv_battery_text2))
        assertFalse(a.isFinishing)
        run(1100)
        assertShows(follow(a, FinishActivity::class.java, 2), "超强省电", "优化完成", "续航时间已延长${acq.extendedMinutes}分钟")
        waitFor { a.findViewById<LottieAnimationView>(R.id.iv_battery_opt).composition != null }
    }

    /** WeChat clean counts one size on both WeChat screens, and the finish screen cleans that many MB. */
    @Test
    fun weChatClean() {
        val a = launch(WeQChatClearActivity::class.java)
        run(3200)
        val size = text(a, R.id.tv_wc_size)
        assertEquals("${size}M", text(a, R.id.tv_total_cache))
        val b = follow(a, WeQChatAnimActivity::class.java)
        assertEquals(size, text(b, R.id.natv))
        run(3200)
        assertEquals("0", text(b, R.id.natv))
        assertShows(follow(b, FinishActivity::class.java, 5), "微信专清", "清理完成", "共清理了${size}MB垃圾")
    }

    /** Virus scan finishes after 4 s and counts the installed non-system apps (this one and two more). */
    @Test
    fun virusScan() {
        val pm = shadowOf(app.packageManager)
        listOf("a.one" to 0, "a.two" to 0, "a.sys" to ApplicationInfo.FLAG_SYSTEM).forEach { (name, flags) ->
            pm.installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags } })
        }
        val a = launch(KillQVirusActivity::class.java)
        run(3500)
        assertNull(nextStartedClass(a))
        run(600)
        assertShows(follow(a, FinishActivity::class.java, 1), "病毒查杀", "完成", "共扫描3个应用，未发现病毒")
    }

    /** Cooling counts from the battery's temperature to its stored target, which the finish screen shows. */
    @Test
    fun cooling() {
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365))
        val a = launch(PhoneQCoolingActivity::class.java)
        assertEquals("36.5", text(a, R.id.ntv_tem))
        run(5200)
        val target = text(a, R.id.ntv_tem).removeSuffix("℃")
        assertEquals(acq.coolingTemp.toString(), target)
        assertShows(follow(a, FinishActivity::class.java, 11), "电池降温", "降温完成", "当前电池温度$target°C")
    }

    /** Deep scan counts its size, then the clean screen's 3 s worker opens the finish screen. */
    @Test
    fun deepScanAndClean() {
        val a = launch(DeepscanQActivity::class.java)
        run(2100)
        assertEquals(acq.cacheSize.toString(), text(a, R.id.tv_cache_size))
        val b = follow(a, DeepQClearActivity::class.java)
        assertEquals("清除中...", text(b, R.id.tv_hint_statu))
        assertNull(nextStartedClass(b))
        waitFor { b.isFinishing }
        assertShows(follow(b, FinishActivity::class.java, 4), "深度清理", "清理完成", "共清理了${acq.garbageGbDeep}GB垃圾")
    }

    /** A tool run again within five minutes goes straight to the finish screen. */
    @Test
    fun repeatWithinFiveMinutesSkipsToFinish() {
        listOf(
            ClearQActivity::class.java to 3, PhoneQSpeedActivity::class.java to 7, BatteryQOptActivity::class.java to 2,
            WeQChatClearActivity::class.java to 5, KillQVirusActivity::class.java to 1,
            PhoneQCoolingActivity::class.java to 11, DeepscanQActivity::class.java to 4,
        ).forEach { (cls, status) ->
            assertNull(cls.simpleName, nextStartedClass(launch(cls)))
            follow(launch(cls), FinishActivity::class.java, status)
        }
    }

    /** Title and texts of the statuses no tool test reaches, and the virus scan when none is given. */
    @Test
    fun finishTitlePerStatus() {
        listOf(
            null to listOf("病毒查杀", "完成"), 6 to listOf("游戏加速", "完成", "加速完成，畅玩无阻！"),
            8 to listOf("QQ专清", "定期清理，畅快聊天！"), 10 to listOf("安装包清理", "您的手机很干净了！"),
            99 to listOf("一键省电", "完成", "省电完成"),
        ).forEach { (status, expected) ->
            val f = finish(status)
            assertEquals(expected[0], text(f, R.id.tv_common_title))
            assertShows(f, *expected.toTypedArray())
        }
    }

    /** Up to four other tools in the stored order; fewer than five stored ids reset to the defaults. */
    @Test
    fun finishListOrder() {
        val sp = SPUtils.getInstance()
        assertEquals(listOf("病毒查杀", "深度清理", "微信专清", "手机加速"), titles(finish(2)))
        assertEquals("1,4,5,7,11,2", sp.getString("finishitemIds", ""))
        sp.put("finishitemIds", "7,1")
        assertEquals(listOf("病毒查杀", "超强省电", "深度清理", "微信专清"), titles(finish(3)))
        assertEquals("1,2,4,5,7,11", sp.getString("finishitemIds", ""))
        sp.put("finishitemIds", "11,7,5,4,2,1")
        assertEquals(listOf("电池降温", "微信专清", "深度清理", "超强省电"), titles(finish(7)))
        assertEquals("11,5,4,2,1,7", sp.getString("finishitemIds", ""))
    }

    /** A tap on an item's icon opens that tool; WeChat without the app installed only toasts. */
    @Test
    fun finishItemTap() {
        val f = finish(3)
        val list = items(f)
        list[3].findViewById<View>(R.id.iv_list_ic).performClick()
        assertEquals("你还未安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(f.isFinishing)
        list[0].findViewById<View>(R.id.iv_list_ic).performClick()
        follow(f, KillQVirusActivity::class.java)
    }
}
