/*
 * Shows a two-second phone speed-up screen and then opens FinishActivity with from_statu 7. If the
 * stored "speed_time" is less than five minutes old, it opens FinishActivity at once instead.
 * initData stamps "speed_time" with the current time and posts "notifi" on the default EventBus,
 * and onPause posts "show". The back key is swallowed, so the user leaves early through the back
 * icon, which cancels cdTimer first so that onFinish never opens the result screen.
 */
package com.cytaria.clear.thunder.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent
import java.util.Date
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.Glide

/**
 *
 * 手机加速动画
 *
 */
class PhoneQSpeedActivity : BaseqActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_phone_qspeed
    }

    /**
     * Returning true for every back key event, both down and up, keeps it away from the default
     * dispatch, so the hardware back key does nothing on this screen.
     */
    override fun dispatchKeyEvent(event:KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initData() {
        // This overwrites the timestamp that initView compares against, so the five-minute window
        // is measured from the latest write.
        SPUtils.getInstance().put("speed_time", Date().getTime())
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(bundle: Bundle?) {
        // pvc输入统计 手机清理中设备加速
        MobclickAgent.onEvent(this, "paqlds_sjjs")
        // 5 分钟内已加速过，直接跳到结果页
        if(Date().getTime() - SPUtils.getInstance().getLong("speed_time") < 300*1000) {
            // Assigning intent replaces this activity's own intent through setIntent before the
            // new one is started.
            intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 7)
            startActivity(intent)
            cdTimer.cancel()
            finish()
        }else{
            findViewById<ImageView>(R.id.iv_phone_back).setOnClickListener {
                cdTimer.cancel()
                finish()
                // Pauses the Glide requests tied to this activity after finish has been requested.
                Glide.with(this).pauseRequests();
            }
            StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_phone))
            cdTimer.start()
        }
    }


    /**
     * Total 2000 ms with 1000 ms ticks; onTick is empty, so the only effect is the navigation in
     * onFinish about two seconds after start.
     */
    private val cdTimer = object : CountDownTimer(2000, 1000) {
        override fun onFinish() {
            // If the activity is already closing, the result screen is not opened.
            if (isFinishing) {
                return
            }
            intent = Intent(this@PhoneQSpeedActivity, FinishActivity::class.java)
            intent.putExtra("from_statu", 7)
            startActivity(intent)
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Cancelling here stops the pending onFinish from opening FinishActivity after the user
        // has backed out.
        cdTimer.cancel()
        finish()
        Glide.with(this).pauseRequests();

    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(MessageqWrap.getInstance("show"))
    }
}
