/*
 * Robolectric tests of app start, stored settings, the splash link fetch, remote calls, battery
 * events and small helpers. Each test runs on a freshly started application set up by AppTest.
 * Tests that need the network call startServer(), then point the host property back at OFFLINE to
 * check the failure path. Work on other threads is awaited with idleUntil, and timed work is
 * stepped with idle, so toasts and broadcasts are checked at exact clock points.
 */
package com.cytaria.clear.thunder

import android.app.Activity
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.viewModelScope
import app.repository.MainRepository
import app.rx.task.TaskDisposable
import com.cytaria.clear.thunder.api.ApiqException
import com.cytaria.clear.thunder.api.ApiqResult
import com.cytaria.clear.thunder.app.MyqApplication
import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.bean.UpdateqInfoBean
import com.cytaria.clear.thunder.bean.UpdateqRequest
import com.cytaria.clear.thunder.bean.base.ResultData
import com.cytaria.clear.thunder.ui.splash.SplashActivityZs
import com.cytaria.clear.thunder.util.AppQSizeUtils
import com.cytaria.clear.thunder.util.ArithQUtil
import com.cytaria.clear.thunder.util.DataQCleanManager
import com.cytaria.clear.thunder.util.MmkvQUtil
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.XIActivityUtil
import com.cytaria.clear.thunder.vm.BatteryViewModel
import com.cytaria.clear.thunder.vm.FeedbackViewModel
import com.cytaria.clear.thunder.vm.MainViewModel
import com.google.gson.Gson
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.cytaria.clear.thunder.util.AgreementStore
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

class CoreDataTest : AppTest() {
    /**
     * The application Robolectric built for this test, cast so that members such as toast1 can be
     * called.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyqApplication

    /** App start runs Koin, MMKV with the channel, night mode, the notification and activity tracking. */
    @Test
    fun appStartSetsUpServicesAndTracksActivities() {
        // App start has already started Koin, so the graph is read here with no further setup.
        val koin = GlobalContext.get()
        assertNotNull(koin.get<MainRepository>())
        assertNotNull(koin.get<MainViewModel>())
        // The stored channel matches the fallback that ChannelQUtil.getChannel gives when no
        // CHANNEL meta-data is set.
        assertEquals("official", MmkvQUtil.getString("dst_chl"))
        assertEquals(UiModeManager.MODE_NIGHT_NO, (app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).nightMode)
        // single() also proves that exactly one notification is posted at start.
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // A tap on the notification opens the launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        assertEquals(launcher, shadowOf(note.contentIntent).savedIntent.component)
        // Reflection reads the private list, because XIActivityUtil has no getter for it.
        val held = XIActivityUtil::class.java.getDeclaredField("activities")
            .apply { isAccessible = true }.get(XIActivityUtil.INSTANCE) as List<*>
        // A plain Activity, with none of the app's own code, is still tracked, so tracking comes
        // from lifecycle callbacks registered by the app.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(controller.get() in held)
        controller.destroy()
        // Destroying the activity removes it from the list.
        assertFalse(controller.get() in held)
    }

    /** toast1 shows the running toast now and again at 3 s and 6 s. */
    @Test
    fun toast1RepeatsAtThreeAndSixSeconds() {
        app.toast1()
        assertEquals(1, ShadowToast.shownToastCount())
        // The text is read from the toast's view tree, with blank texts dropped.
        assertEquals(listOf("正在运行中，请勿退出"), texts(ShadowToast.getLatestToast().view))
        // At 2999 ms only the first toast has shown; the second comes exactly at 3000 ms and the
        // third at 6000 ms.
        idle(2999)
        assertEquals(1, ShadowToast.shownToastCount())
        idle(1)
        assertEquals(2, ShadowToast.shownToastCount())
        idle(3000)
        assertEquals(3, ShadowToast.shownToastCount())
    }

    /** The agreement flag is one stored value; missing store keys give the defaults. */
    @Test
    fun agreementFlagAndStoreDefaults() {
        // Each test starts with fresh storage, so the agreement is not yet given.
        assertFalse(AgreementStore.agreed)
        AgreementStore.agreed = true
        // AgreementStore keeps the flag as agreement_status in the app_config file, so both ways
        // of reading it see one value.
        assertTrue(SPUtils.getInstance("app_config").getBoolean("agreement_status", false))
        SPUtils.getInstance("app_config").put("agreement_status", false)
        assertFalse(AgreementStore.agreed)
        val sp = SPUtils.getInstance()
        // getLong falls back to 0 when no default is passed; the other getters return the default
        // given, and MMKV gives false and null.
        assertEquals(0L, sp.getLong("none"))
        assertEquals(7, sp.getInt("none", 7))
        assertEquals("d", sp.getString("none", "d"))
        assertTrue(sp.getBoolean("none", true))
        assertFalse(MmkvQUtil.getBoolean("none"))
        assertNull(MmkvQUtil.getString("none"))
    }

    /** The splash stores the four agreement links; with no server the stored ones stay. */
    @Test
    fun splashStoresAgreementLinks() {
        val server = startServer()
        val keys = listOf("privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement")
        launch(SplashActivityZs::class.java)
        // Waits up to 10 s for the fetch on another thread; once all four keys are set, the splash
        // has written them.
        assertTrue(idleUntil { keys.all { MmkvQUtil.getString(it) != null } })
        val stored = keys.map { MmkvQUtil.getString(it) }
        // The stored values are the stub's page links with ids 1, 2, 7 and 8, in key order.
        assertEquals(listOf(1, 2, 7, 8).map { "${server.baseUrl}pages/$it.html" }, stored)
        // Stopping the stub and pointing the host at the closed port makes the second fetch fail.
        server.stop()
        System.setProperty("thunder.api.host", OFFLINE)
        launch(SplashActivityZs::class.java)
        // Runs the looper for a full second with no exit condition, so the failed fetch has time
        // to finish.
        idleUntil(1000) { false }
        // A failed fetch leaves the earlier links in place instead of clearing them.
        assertEquals(stored, keys.map { MmkvQUtil.getString(it) })
    }

    /** Update check: configInfo/list gives the version info; unknown key and no server give Error. */
    @Test
    fun updateCheckResults() {
        startServer()
        val repo = GlobalContext.get().get<MainRepository>()
        // runBlocking waits for the suspend call on the test thread, so its result can be checked
        // directly.
        fun ask(key: String) = runBlocking {
            repo.getUpdate(UpdateqRequest().apply { appSource = "ldqlds"; channelName = "official"; configKey = key })
        }
        val ok = ask("version_message_info") as ResultData.Success
        // configValue is itself JSON text, parsed a second time into the version info.
        assertEquals("9.9.9", Gson().fromJson(ok.data!!.configValue, UpdateqInfoBean::class.java).versionId)
        // An unknown key comes back as Error, not as a Success with empty data.
        assertTrue(ask("no_such_key") is ResultData.Error)
        System.setProperty("thunder.api.host", OFFLINE)
        // With the host on the closed port, the connection failure also ends as Error instead of a
        // thrown exception.
        assertTrue(ask("version_message_info") is ResultData.Error)
    }

    /** Feedback reaches the server and sets feedbackState; empty content leaves it unset. */
    @Test
    fun feedbackIsSentToServer() {
        val server = startServer()
        val vm = GlobalContext.get().get<FeedbackViewModel>()
        // Empty content: the test waits until the view model has no running child jobs, then
        // checks that nothing was sent and the state stayed null.
        vm.getFeedback(FeedbackqBean("", "me@example.com"))
        assertTrue(idleUntil { vm.viewModelScope.coroutineContext.job.children.none() })
        assertNull(vm.feedbackState.value)
        assertTrue(server.feedback.isEmpty())
        vm.getFeedback(FeedbackqBean("clean is slow", "me@example.com"))
        // After a sent feedback the state becomes "1", and the stub holds the posted content.
        assertTrue(idleUntil { vm.feedbackState.value != null })
        assertEquals("1", vm.feedbackState.value)
        assertEquals("clean is slow", server.feedback.single().get("content").asString)
    }

    /** Battery broadcasts become change, connect and power-connected events. */
    @Test
    fun batteryBroadcastsBecomeEvents() {
        val vm = GlobalContext.get().get<BatteryViewModel>()
        // Every broadcast reports 4200 mV, a temperature of 315 and level 45 of scale 50; only the
        // status changes.
        fun battery(status: Int) = app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
            .putExtra(BatteryManager.EXTRA_STATUS, status))
        battery(BatteryManager.BATTERY_STATUS_CHARGING)
        // idle(1) lets the main looper deliver the broadcast to the receiver.
        idle(1)
        val change = vm.batteryChangeEvents.value!!
        // 4200 mV shows as "4.2V", 315 as "31", and 45 of 50 as 45/50 = 90%.
        assertEquals(listOf("4.2V", "31", "90%"), listOf(change.batteryVoltage, change.batteryTem, change.batteryPercent))
        assertEquals(90, change.percent)
        assertTrue(vm.connectEvents.value!!.isConnected)
        battery(BatteryManager.BATTERY_STATUS_FULL)
        idle(1)
        // FULL counts as connected, like CHARGING.
        assertTrue(vm.connectEvents.value!!.isConnected)
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        idle(1)
        assertFalse(vm.connectEvents.value!!.isConnected)
        // The power-connected broadcast sets its own event and also turns the connect state on.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle(1)
        assertEquals(true, vm.powerConnectedEvents.value)
        assertTrue(vm.connectEvents.value!!.isConnected)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle(1)
        // Power disconnected turns the connect state off again.
        assertFalse(vm.connectEvents.value!!.isConnected)
    }

    /** Dispose cancels the held future once; a future set after dispose is cancelled. */
    @Test
    fun taskDisposableCancelsOnce() {
        var cancels = 0
        // Counts cancel() calls to prove that a second dispose does not cancel again.
        val held = object : FutureTask<Unit>(Callable { }) {
            override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
                cancels++
                return super.cancel(mayInterruptIfRunning)
            }
        }
        // The wrapped runnable does nothing; only the handling of the future is tested.
        val task = object : TaskDisposable(Runnable { }) {}
        task.setFuture(held)
        assertFalse(task.isDisposed)
        task.dispose()
        task.dispose()
        assertEquals(1, cancels)
        assertTrue(task.isDisposed)
        // A future handed over after dispose is cancelled at once instead of being kept.
        val late = FutureTask<Unit>(Callable { })
        task.setFuture(late)
        assertTrue(late.isCancelled)
    }

    /** apiData throws ApiqException with the code and message on non-200, and gives null for 200 without data. */
    @Test
    fun apiDataUnwrapsOrThrows() {
        // The message argument becomes the exception message, and the data "x" is not returned.
        val e = assertThrows(ApiqException::class.java) { ApiqResult(404, "gone", "x").apiData() }
        assertEquals(404, e.code)
        assertEquals("gone", e.message)
        // Code 200 with null data gives null, not an exception.
        assertNull(ApiqResult<String>(200, "ok", null).apiData())
    }

    /** isUpdata compares dotted versions numerically, missing parts as 0. */
    @Test
    fun versionComparison() {
        // The second version is the candidate; a missing third part counts as 0, so 1.0 is older
        // than 1.0.1.
        assertTrue(AppQSizeUtils.isUpdata("1.0", "1.0.1"))
        assertFalse(AppQSizeUtils.isUpdata("1.0.1", "1.0"))
        assertFalse(AppQSizeUtils.isUpdata("1.2.0", "1.2.0"))
        // 1.10 against 1.9 gives false, so parts compare as numbers (10 > 9); a text comparison
        // would put "1.9" higher.
        assertFalse(AppQSizeUtils.isUpdata("1.10", "1.9"))
    }

    /** ArithQUtil works in decimal: HALF_UP rounding, ten-place division, exact mul/sub. */
    @Test
    fun decimalArithmetic() {
        // A delta of 0.0 demands exact doubles: 2.345 rounds to 2.35, 1.1 × 3 to 3.3 and 0.3 − 0.1
        // to 0.2, none of which plain double math or BigDecimal(double) gives.
        assertEquals(2.35, ArithQUtil.round(2.345, 2), 0.0)
        assertEquals(3.3333333333, ArithQUtil.div(10.0, 3.0), 0.0)
        assertEquals(3.3, ArithQUtil.mul(1.1, 3.0), 0.0)
        assertEquals(0.2, ArithQUtil.sub(0.3, 0.1), 0.0)
    }

    /** getFormatSize picks B/KB/MB/GB at each 1024 boundary, with two decimals. */
    @Test
    fun formatSizeUnits() {
        // 1023 stays in bytes and 1024 is the first value to move to KB; 1536 / 1024 = 1.5 shows
        // as "1.50KB".
        assertEquals("1023.00B", DataQCleanManager.getFormatSize(1023.0))
        assertEquals("1.00KB", DataQCleanManager.getFormatSize(1024.0))
        assertEquals("1.50KB", DataQCleanManager.getFormatSize(1536.0))
        assertEquals("1.00MB", DataQCleanManager.getFormatSize(1024.0 * 1024))
        assertEquals("1.00GB", DataQCleanManager.getFormatSize(1024.0 * 1024 * 1024))
    }
}
