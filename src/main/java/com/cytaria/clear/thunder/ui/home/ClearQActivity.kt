/*
 * Plays a junk-clean countdown, then opens FinishActivity with from_statu 3, forwarding the
 * "isGuide" flag it was started with. If "clear_time" is less than five minutes old, it goes to
 * FinishActivity at once. Otherwise the counter falls from ACQ's cleanCount to 0, and its end
 * callback calls toCleanCrash. A worker thread then posts a result to mHandler on the main looper,
 * which launches FinishActivity. initData stores the current time under "clear_time" and posts a
 * "notifi" event. The hardware back key is blocked, but the on-screen back icon finishes the
 * activity.
 */
package com.cytaria.clear.thunder.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.view.NumberAnimTextView
import com.umeng.analytics.MobclickAgent

import java.util.Date

import org.greenrobot.eventbus.EventBus

import app.theme.core.store.data.ACQ

/**
 * 手机加速
 */
class ClearQActivity : BaseqActivity() {

    /**
     * Worker started by toCleanCrash; it is non-null while its result is pending, which stops a
     * second thread from starting, and the handler resets it to null.
     */
    private var mCleanTh: Thread? = null
    private val CLEAN_OK = 0
    private val CLEAN_FAIL = 1
    private var type = 0
    /**
     * Value of the "isGuide" extra, copied into every FinishActivity intent this screen sends.
     */
    var booleanExtra = false

    override fun setLayoutId(): Int {
        return R.layout.q_activity_clear
    }

    override fun initData() {
       SPUtils.getInstance().put("clear_time", Date().time)
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this,"paqlds_ljql") //点击垃圾清理
        booleanExtra=intent.getBooleanExtra("isGuide",false)
        val curTime: Long = Date().time
        val startTime: Long = SPUtils.getInstance().getLong("clear_time")
        val temp = curTime - startTime
        // 300000 ms is five minutes: a "clear_time" stored 60000 ms ago gives temp 60000 and skips
        // straight to FinishActivity.
        if (temp < 300000) {
            intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 3)
            intent.putExtra("isGuide", booleanExtra)
            startActivity(intent)
            finish()
        } else {
            // Unlike the blocked back key, this icon closes the screen without going to
            // FinishActivity; if the counter's end callback still fires, its isFinishing check
            // stops the cleaning step.
            findViewById<ImageView>(R.id.iv_waste_back).setOnClickListener { finish() }
            StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_waste))
            findViewById<TextView>(R.id.tv_hint_statu).text = "正在清理..."
            findViewById<NumberAnimTextView>(R.id.natv).setDuration(2000)//数值变化时长
            if(!isFinishing){
                // Counts down from ACQ's cleanCount to 0 over the 2000 ms set above. The end
                // callback then starts the cleaning step.
                findViewById<NumberAnimTextView>(R.id.natv).setNumberRange(ACQ.getInstance().cleanCount.toString(),"0")//数值范围
            }
            findViewById<NumberAnimTextView>(R.id.natv).setOnEndLisenter(object : NumberAnimTextView.AnimEndCallback {
                override fun onEndListener() {
                    if (isFinishing) return
                    toCleanCrash()
                }
            })
            //数值变化结束接口
        }
    }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Cleared first, so toCleanCrash may start a new worker after any result.
            mCleanTh = null
            when (msg.what) {
                CLEAN_OK -> {
                    if (isFinishing) return
                    val intent = Intent(this@ClearQActivity, FinishActivity::class.java)
                    intent.putExtra("from_statu", 3)
                    intent.putExtra("isGuide", booleanExtra)
                    startActivity(intent)
                    finish()
                }
                // Same launch as CLEAN_OK, but without the isFinishing check.
                CLEAN_FAIL -> {
                    val intent = Intent(this@ClearQActivity, FinishActivity::class.java)
                    intent.putExtra("from_statu", 3)
                    intent.putExtra("isGuide", booleanExtra)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun toCleanCrash() {
        try {
            val ret = 0L
            if (!isFinishing) {
                if (mCleanTh == null) {
                    // With ret fixed at 0L, both branches post CLEAN_OK, so the handler always
                    // takes the success path.
                    mCleanTh = Thread {
                        if (ret < 0) {
                            mHandler.sendEmptyMessage(CLEAN_OK)
                        } else {
                            mHandler.sendEmptyMessage(CLEAN_OK)
                        }
                    }
                    mCleanTh?.start()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

}
