/*
 * Shows a "清除中..." screen for about three seconds, then opens FinishActivity. initView calls
 * toCleanCrash, whose worker thread sleeps 3000 ms and posts CLEAN_OK to mHandler on the main
 * looper. The handler then launches FinishActivity and finishes. The back key is blocked, and
 * onDestroy drops any result still queued.
 */
package com.cytaria.clear.thunder.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.StatusBarUtil

//深度清理
class DeepQClearActivity : BaseqActivity() {

    private var mCleanTh: Thread? = null
    private val CLEAN_OK = 0
    private val CLEAN_FAIL = 1
    /**
     * Chooses from_statu in the handler: 1 sends 3 and any other value sends 4; nothing in this
     * class changes it from 0, so 4 is sent.
     */
    private var type = 0

    override fun setLayoutId(): Int {
        return R.layout.q_activity_deep_clear
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_deep_clear))
        findViewById<TextView>(R.id.tv_hint_statu).text = "清除中..."
        if (!isFinishing) {
            toCleanCrash()
        }
    }

    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Reset so that a later toCleanCrash call could start a new worker.
            mCleanTh = null
            when (msg.what) {
                CLEAN_OK -> {
                    if (isFinishing) return
                    val intent = Intent(this@DeepQClearActivity, FinishActivity::class.java)
                    intent.putExtra("from_statu", if (type == 1) 3 else 4)
                    startActivity(intent)
                    finish()
                }
                CLEAN_FAIL -> {
                    val intent = Intent(this@DeepQClearActivity, FinishActivity::class.java)
                    intent.putExtra("from_statu", if (type == 1) 3 else 4)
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
                    // The sleep runs off the main thread; ret stays 0L, so CLEAN_OK is posted once
                    // the sleep ends.
                    mCleanTh = Thread {
                        Thread.sleep(3 * 1000L)
                        //处理完成
                        if (ret < 0) {
                            mHandler.sendEmptyMessage(CLEAN_FAIL)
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

   override fun onDestroy() {
        super.onDestroy()
        // Removes result messages still queued when the activity is destroyed, so those are never
        // handled.
        mHandler.removeCallbacksAndMessages(null)
    }
}
