/*
 * Sets up the app process and watches its activities. onCreate stores the application context in
 * the companion holder, then stops unless the process name equals PROCESSNAME. In that process
 * only, it starts Koin, MMKV and the channel record, and starts Umeng if the agreement flag is
 * set. It then applies night mode, shows a notification and registers itself for activity
 * lifecycle callbacks. Resumed activities go to XIActivityUtil and destroyed ones to its
 * finishActivity, and pausing an ad SDK activity stops the toasts that toast1 schedules.
 */
package com.cytaria.clear.thunder.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.service.FrontqNotify
import com.cytaria.clear.thunder.util.ChannelQUtil
import com.cytaria.clear.thunder.util.MmkvQUtil
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.XIActivityUtil
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

import kotlin.properties.Delegates

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import app.theme.core.store.app.nightMode

class MyqApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * onCreate compares this with the running process name, and every other process of the app
     * skips all setup after CONTEXT is assigned.
     */
    val PROCESSNAME = "com.cytaria.clear.thunder"
    /**
     * The no-argument Handler binds to the thread that builds the application; it runs toast1's
     * delayed reshows.
     */
    var mHandler: Handler = Handler()

    // The current process name: Android's own on API 28+, else read from /proc/self/cmdline
    private fun getProcessName(cxt: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        return try {
            val reader = BufferedReader(FileReader(File("/proc/self/cmdline")))
            // cmdline ends in NUL bytes, which the trim drops since they are <= ' '. If the file
            // is empty, readLine returns null, the trim throws, and the catch returns null. use
            // closes the reader either way.
            reader.use { reader.readLine().trim { it <= ' ' } }
        } catch (e: Exception) {
            // The null returned here never equals PROCESSNAME, so onCreate then stops early.
            e.printStackTrace()
            null
        }
    }

    // Hands the base context to the library before anything else runs
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        u7ac8u7229.u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u8836u9c45u9f15.竈爩(base)
    }

    companion object {
        /**
         * notNull throws IllegalStateException if context() is read before onCreate assigns it.
         */
        var CONTEXT: Context by Delegates.notNull()

        fun context(): Context = CONTEXT
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned before the process check, so context() works in secondary processes as
        // well.
        CONTEXT = applicationContext
        val processName = getProcessName(this)
        // TextUtils.equals accepts null, so an unreadable process name counts as a mismatch
        // instead of throwing.
        if (!TextUtils.equals(PROCESSNAME, processName)) {
            return
        }
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@MyqApplication)
            modules(appModule)
        }
        // This runs before the MmkvQUtil.set call on the next line.
        MMKV.initialize(this)
        MmkvQUtil.set("dst_chl", ChannelQUtil.getChannel(this))
        // With no stored value the flag reads false, so Umeng is not started on this launch.
        if (SPUtils.getInstance("app_config").getBoolean("agreement_status", false)) {
            initLibs()
        }

        // Install a fresh instance on the library's holder before applying its night mode
        u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7c72u8836u9c45u77e1.u8836u9c45u9f15.u8836u9c45u9f15.u8836u9c45u9f15.u7ac8u7229.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2.蠶鱅鼕 =
            u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u9c45u9f15.u8836u9c45u9f15.u8836u9c45u9f15.u7ac8u7229.u9dd9u9f98.u8836u9c45u9f15()
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // The mode value comes from the imported theme store nightMode property.
        uiModeManager.nightMode = nightMode
        FrontqNotify.showNotification(this)
        // This is registered last and only in the matching process, so the callbacks below never
        // fire in other processes.
        registerActivityLifecycleCallbacks(this)
    }


    /** Starts the SDKs that wait for the user's agreement. */
    fun initLibs() {
        // preInit runs before init, both with the same key and channel; CONTEXT and this are the
        // same application here.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", ChannelQUtil.getChannel(CONTEXT))
        UMConfigure.init(
            this,
            "YOUR_UMENG_APPKEY",
            ChannelQUtil.getChannel(this),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)//支持多进程打点
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        XIActivityUtil.INSTANCE.addActivity(activity)
    }

    @SuppressLint("NewApi")
    override fun onActivityPaused(activity: Activity) {
        // The checks match class name substrings. removeCallbacksAndMessages(null) drops every
        // pending post on mHandler, including both toast reshows.
        if (activity.javaClass.name.contains("com.qq.e") ||
            activity.javaClass.name.contains("com.bytedance.sdk.openadsdk") ||
            activity.javaClass.name.contains("com.kwad.sdk") ||
            activity.javaClass.name.contains("com.baidu.mobads")
        ) {
            //关闭循环弹保活文案
            mHandler.removeCallbacksAndMessages(null)
            if (toast != null) {
                toast!!.cancel()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        XIActivityUtil.INSTANCE.finishActivity(activity)
    }

    //保活文案每三秒显示一次
    private var toast: Toast? = null
    /**
     * The toast shows at once, then again at 3000 and 6000 ms, three times in all. The reshows
     * read the field when they run, so a second call makes earlier reshows show the newer toast.
     */
    fun toast1() {
        val inflater = LayoutInflater.from(applicationContext)
        val view = inflater.inflate(R.layout.toast_layout, null)
        val textview = view.findViewById<TextView>(R.id.text_toast)
        textview.text = "正在运行中，请勿退出"
        toast = Toast(applicationContext)
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        toast!!.duration = Toast.LENGTH_SHORT
        toast!!.view = view
        toast!!.show()
        mHandler.postDelayed({
            if (toast != null) toast!!.show()
        }, 3000)
        mHandler.postDelayed({
            if (toast != null) toast!!.show()
        }, 6000)
    }
}
