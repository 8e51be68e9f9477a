/*
 * Shows a virus-scan screen for four seconds and then opens FinishActivity with from_statu 1. If
 * the time stored under "antivirus_time" is less than five minutes old, it opens FinishActivity at
 * once. cdTimer drives the wait. The early-exit branch, the back icon and onBackPressed all cancel
 * the timer before finishing, so onFinish does not open a second result screen.
 */
package com.cytaria.clear.thunder.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent

import java.util.Date

import kotlinx.android.synthetic.main.activity_killqvirus.*

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.Glide

//清理病毒
class KillQVirusActivity : BaseqActivity() {

    /**
     * The timer runs for 4000 ms with 1000 ms ticks. onTick does nothing, so only onFinish has an
     * effect.
     */
    val cdTimer: CountDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Skips the launch if the activity is already finishing, for example when the timer
            // fires after the user has left.
            if (isFinishing) {
                return
            }
            // setIntent replaces the activity's intent, and the next lines extend and start that
            // same object.
            setIntent(Intent(this@KillQVirusActivity, FinishActivity::class.java))
            intent.putExtra("from_statu", 1)
            startActivity(intent)
            finish()
        }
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


    override fun setLayoutId(): Int {
        return R.layout.activity_killqvirus
    }

    /**
     * Records this run's time for the five-minute check in initView, and notifies EventBus
     * subscribers with "notifi".
     */
    override fun initData() {
        //保存到本地 病毒查杀保存执行时间 
        SPUtils.getInstance().put("antivirus_time", Date().time)
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_bdcs")
        //如果在五分钟内重复执行病毒查杀 直接跳到结果页面 查询保存在本地的病毒查杀执行时间 
        if (Date().time - SPUtils.getInstance()
                .getLong("antivirus_time") < 5 * 60 * 1000
        ) {
            val intent = Intent(this@KillQVirusActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 1)
            startActivity(intent)
            cdTimer.cancel()
            finish()
        } else {
            iv_virus_back.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    cdTimer.cancel()
                    finish()
                    // Pauses this activity's Glide loads because the screen is closing.
                    Glide.with(this@KillQVirusActivity).pauseRequests()
                }
            })
            StatusBarUtil.setPaddingSmart(this, rl_virus)
            // Started only in the scan branch, after the back icon can cancel it.
            cdTimer.start()
        }
    }

    //按返回键时关闭activity 
    override fun onBackPressed() {
        super.onBackPressed()
        cdTimer.cancel()
        finish()
        Glide.with(this).pauseRequests()
    }
}
