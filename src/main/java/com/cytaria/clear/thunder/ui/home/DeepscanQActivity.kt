/*
 * Runs a timed deep-scan screen. If the time stored under "deepscan_time" is less than five
 * minutes old it goes straight to FinishActivity; otherwise it animates the ovals and title
 * colours, starts ScanThread and counts tv_cache_size up. ScanThread walks the installed packages
 * in the background and posts messages to handler, which writes each package path into tv_path on
 * the main thread. When the number animation ends, its callback fills the result tiles with sizes
 * derived from the random halfTotal and opens DeepQClearActivity.
 */
package com.cytaria.clear.thunder.ui.home

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.CacheqInfo
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.AnimatorQUtils
import com.cytaria.clear.thunder.util.ArithQUtil
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.view.NumberAnimTextView
import com.umeng.analytics.MobclickAgent

import java.util.Date

import kotlinx.android.synthetic.main.activity_deep_scan.*

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.Glide
import app.theme.core.store.data.ACQ

//深度扫描
class DeepscanQActivity : BaseqActivity() {

    /**
     * Codes for messages from ScanThread. The handler below updates the view only for SCANNING.
     */
    companion object {
        const val SCANNING = 100
        const val FINISH = 101
    }

    val cacheqInfos = mutableListOf<CacheqInfo>()
    var halfTotal = 0.0
    lateinit var pm: PackageManager
    lateinit var animator: ValueAnimator
    /**
     * mul and sub hold the tile sizes worked out in the animation end callback, and round holds
     * the cache size read from ACQ.
     */
    var mul = 0.0
    var sub = 0.0
    var round = 0.0
    /**
     * Written on the main thread in fillData and read by ScanThread to decide between SCANNING and
     * FINISH.
     */
    var startTime = 0L
    /**
     * Only set when the scan branch runs fillData, which is why onDestroy checks isInitialized
     * before interrupting.
     */
    lateinit var thread: ScanThread

    private fun fillData() {
        thread = ScanThread()
        // Record the start time before the thread starts, because ScanThread measures its 3000 ms
        // window from this value.
        startTime = System.currentTimeMillis()
        thread.start()
    }

    /**
     * Stores the current time under the same key that initView compares against, and posts
     * "notifi" for any EventBus subscriber.
     */
    override fun initData() {
        //保存到本地 深度清理时间 
        SPUtils.getInstance().put("deepscan_time", Date().time)
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_sdql")
        //如果在五分钟内重复执行深度清理 则自动略过不执行 直接到结果页面 查询保存到本地的深度清理执行时间 
        if (Date().time - SPUtils.getInstance().getLong("deepscan_time") < 5 * 60 * 1000) {
            // Assigns the activity's own intent property rather than a local variable, and that
            // object is then extended and started.
            intent = Intent(this@DeepscanQActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 4)
            startActivity(intent)
            finish()
        } else {
            AnimatorQUtils.startAnimal(iv_oval)
            AnimatorQUtils.startAnimal(iv_oval_one)
            AnimatorQUtils.startAnimal(iv_oval_two)
            AnimatorQUtils.startAnimal(iv_oval_3)
            AnimatorQUtils.startAnimal(iv_oval_4)
            // halfTotal is in [1, 3). The displayed sizes below are derived from it.
            halfTotal = Math.random() * 2 + 1
            pm = packageManager
            fillData()
            // setNumberString starts the count on tv_cache_size, and its end callback registered
            // below drives everything after the scan.
            round = ACQ.getInstance().cacheSize
            tv_cache_size.setNumberString(round.toString())
            // ArgbEvaluator blends the two packed ARGB ints channel by channel over 3000 ms, the
            // same length as ScanThread's window. The animator field keeps only the second
            // animator.
            animator = ObjectAnimator.ofInt(rl_title_bg, "backgroundColor", -492177, -16727693).setDuration(3000)
            animator.setEvaluator(ArgbEvaluator())
            animator.start()
            animator = ObjectAnimator.ofInt(ll_top_bg, "backgroundColor", -492177, -16727693).setDuration(3000)
            animator.setEvaluator(ArgbEvaluator())
            animator.start()

//        通过RequestManager获取到一个RequestBuilder对象
//        链式的调用来指定图片加载
            Glide.with(this).load(R.drawable.cloud).skipMemoryCache(true).into(iv_sm)
            tv_cache_size.setOnEndLisenter(object : NumberAnimTextView.AnimEndCallback {
                override fun onEndListener() {
                    // Stops the callback from touching views or starting another activity once
                    // this one is already finishing.
                    if (isFinishing) {
                        return
                    }
                    tv_path.text = "强力清理，安全无忧"
                    iv_oval.visibility = View.GONE
                    ll_total_cache.visibility = View.VISIBLE
                    iv_oval_one.visibility = View.GONE
                    ll_total_cache_one.visibility = View.VISIBLE
                    iv_oval_two.visibility = View.GONE
                    ll_total_cache_two.visibility = View.VISIBLE
                    iv_oval_3.visibility = View.GONE
                    ll_total_cache_3.visibility = View.VISIBLE
                    iv_oval_4.visibility = View.GONE
                    ll_total_cache_4.visibility = View.VISIBLE
                    // mul = 0.6 * halfTotal and sub = halfTotal - mul = 0.4 * halfTotal. For halfTotal = 2.0
                    // the tiles show 1.2, 0.8, 1.2 and 0.8 GB, and the total is 2 * halfTotal = 4.0 GB.
                    mul = ArithQUtil.mul(halfTotal, 0.6)
                    // ArithQUtil.round keeps one decimal, so for halfTotal = 2.0, mul = 1.2 is
                    // shown as "1.2GB".
                    tv_cache.text = ArithQUtil.round(mul, 1).toString() + "GB"

                    sub = ArithQUtil.sub(halfTotal, mul)
                    tv_cache_two.text = ArithQUtil.round(sub, 1).toString() + "GB"

                    tv_cache_3.text = ArithQUtil.round(mul, 1).toString() + "GB"
                    tv_cache_4.text = ArithQUtil.round(sub, 1).toString() + "GB"

                    tv_total_cache.text = ArithQUtil.round(halfTotal * 2, 1).toString() + "GB"

                    iv_sm.visibility = View.GONE
                    // Leaves the scan screen for the clear screen and finishes this one, so the
                    // clear screen takes its place in the back stack.
                    val intent = Intent(this@DeepscanQActivity, DeepQClearActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_deep_scan
    }

    /**
     * 屏蔽物理返回键
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            //监控/拦截/屏蔽返回键
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Posts "show" every time the screen loses the foreground, including when it finishes and
     * opens the next activity.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(MessageqWrap.getInstance("show"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the scan thread with the screen; it stops at its next sleep.
        if (::thread.isInitialized) thread.interrupt()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    //开启深度清理扫描例子的线程 
    inner class ScanThread : Thread() {
        /**
         * Loops over every installed package, sleeping 100 ms each. Until 3000 ms after startTime
         * it sends SCANNING with the package; after that it sends FINISH for each remaining
         * package. It ends early when interrupted, as onDestroy does.
         */
        override fun run() {
            cacheqInfos.clear()
            // Flag 0 asks for the basic PackageInfo of each package, and only packageName is used
            // here.
            var infos = pm.getInstalledPackages(0)
            for (info in infos) {
                try {
                    sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return
                }
                var currentTimeMillis = System.currentTimeMillis()
                // Message.obtain takes a message from the shared pool instead of creating a new
                // one, and the handler queue takes it over once sent.
                var obtain = Message.obtain()
                if (currentTimeMillis - startTime >= 3000) {
                    // FINISH messages carry no obj, and the handler ignores them.
                    obtain.what = FINISH
                } else {
                    obtain.obj = info
                    obtain.what = SCANNING
                }
                handler.sendMessage(obtain)
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and may touch views.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SCANNING -> {
                    // The cast holds because only SCANNING messages carry a PackageInfo in obj.
                    val packageInfo = msg.obj as PackageInfo
                    tv_path.text = "扫描路径： " + "Android/data/" + packageInfo.packageName + "/files/"
                }
            }
        }
    }
}
