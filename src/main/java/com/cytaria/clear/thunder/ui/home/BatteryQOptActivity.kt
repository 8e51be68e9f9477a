/*
 * Shows a battery-saving animation, then opens FinishActivity with from_statu 2. If the value
 * stored under "battery_time" is less than five minutes old, it opens FinishActivity at once
 * instead. initData stores the current time under "battery_time" and posts a "notifi" event, and
 * initView compares the clock against the stored value. On the animated path, the percentage
 * counter runs from 0 to 100, its end callback starts cdTimer, and the timer's finish launches
 * FinishActivity. The back key is swallowed, so the flow ends only through those launches.
 */
package com.cytaria.clear.thunder.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.view.NumberAnimTextView
import com.umeng.analytics.MobclickAgent

import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * 省电加速
 */
class BatteryQOptActivity : BaseqActivity() {

    override fun setLayoutId(): Int {
        return R.layout.q_activity_battery_opt
    }
    override fun initData() {
        SPUtils.getInstance().put("battery_time", Date().time)
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this,"paqlds_cqsd")//点击省电加速
        val curTime: Long = Date().time
        val startTime: Long = SPUtils.getInstance().getLong("battery_time")
        // Milliseconds since the stored time, where 300000 ms is five minutes: a value stored
        // 120000 ms ago takes the shortcut, while one stored 400000 ms ago plays the animation.
        val temp = curTime - startTime
        if (temp < 300000) {
            val intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 2)
            startActivity(intent)
            cdTimer.cancel()
            finish()
        } else {
            // The back icon gets a listener that does nothing, in line with the blocked back key.
            findViewById<ImageView>(R.id.iv_battery_back).setOnClickListener { }
            StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_battery))
            findViewById<LottieAnimationView>(R.id.iv_battery_opt).setAnimation("cqsd.json")
            findViewById<LottieAnimationView>(R.id.iv_battery_opt).playAnimation()
            findViewById<NumberAnimTextView>(R.id.tv_per).setDuration(2000)//设置数值变化时长
            findViewById<NumberAnimTextView>(R.id.tv_per).setNumberRange("0", "100")//设置数值的范围
            findViewById<NumberAnimTextView>(R.id.tv_per).setPostfixString("%")//设置后缀
            findViewById<NumberAnimTextView>(R.id.tv_per).setOnEndLisenter(object : NumberAnimTextView.AnimEndCallback {
                override fun onEndListener() {
                    // If the activity is already closing when the counter ends, the timer is not
                    // started and no FinishActivity launch follows from here.
                    if (isFinishing) return
                    cdTimer.start()
                    findViewById<NumberAnimTextView>(R.id.tv_per).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_battery_text2).text="正在处理耗电应用…"
                }
            })
            //数值变化结束接口
        }
    }

    /**
     * One-shot countdown with a 1000 ms total and a 1000 ms interval, so only onFinish does work;
     * as a property it is built with the activity, before initView cancels or starts it.
     */
    private val cdTimer: CountDownTimer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (isFinishing) return
            intent = Intent(this@BatteryQOptActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 2)
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {}
    /**
     * Consumes back key events before default handling, together with the empty onBackPressed.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
