/*
 * Runs a phone-cooling screen: it times the last cooling from the "cooling_time" millisecond
 * timestamp kept in SPUtils and, if that was under five minutes ago, jumps straight to
 * FinishActivity with "from_statu" set to 11. Otherwise it animates a temperature readout from
 * ACQ's startTemp down to a random target, stores that target in ACQ, and opens the same
 * FinishActivity when the animation ends. initData stamps the current time into "cooling_time" and
 * posts a "notifi" message on EventBus, and onPause posts "show". Back key events are consumed, so
 * leaving goes through the back icon or the animation's end.
 */
package com.cytaria.clear.thunder.ui.tool

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.ui.home.FinishActivity
import com.cytaria.clear.thunder.util.ArithQUtil
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.view.NumberAnimTextView
import com.umeng.analytics.MobclickAgent

import java.util.Date

import org.greenrobot.eventbus.EventBus

import app.theme.core.store.data.ACQ
import com.bumptech.glide.Glide

class PhoneQCoolingActivity : BaseqActivity() {
    override fun setLayoutId(): Int {
        return R.layout.q_activity_cooling_phone
    }

    override fun initData() {
        SPUtils.getInstance().put("cooling_time", Date().getTime())
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "paqlds_dcjw")
        // Milliseconds since the stored cooling stamp, compared against 5 * 60 * 1000 = 300000 ms.
        var coolTime: Long = Date().getTime() - SPUtils.getInstance().getLong("cooling_time")
        // Cooled down within the last five minutes: go straight to the finish screen
        if (coolTime < 5 * 60 * 1000) {
            var finishIntent: Intent = Intent(this, FinishActivity::class.java)
            // The activity's own intent is replaced by finishIntent, so the putExtra on the next
            // line lands on the same object that is started.
            intent = finishIntent
            intent.putExtra("from_statu", 11)
            cdTimer.cancel()
            startActivity(finishIntent)
            finish()
        } else {
            findViewById<ImageView>(R.id.iv_cooling_back).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cdTimer.cancel()
                    finish()
                    Glide.with(this@PhoneQCoolingActivity).pauseRequests()
                }
            })
            StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_cooling))
            // Math.random() is in [0, 1), so the raw target is in [21.8, 26.8); for 0.5 it is 21.8
            // + 2.5 = 24.3.
            var randomTemp = Math.random() * 5 + 21.8
            var targetTemp = ArithQUtil.round(randomTemp, 1)
            // The target is kept in ACQ, so it can be read after this screen finishes.
            ACQ.getInstance().coolingTemp = targetTemp
            findViewById<NumberAnimTextView>(R.id.ntv_tem).setDuration(5000)
            // Runs from ACQ's startTemp to the target over the 5000 ms duration set above.
            findViewById<NumberAnimTextView>(R.id.ntv_tem).setNumberAnim(ACQ.getInstance().startTemp.toString(), targetTemp.toString())
            findViewById<NumberAnimTextView>(R.id.ntv_tem).setPostfixString("℃")
            findViewById<NumberAnimTextView>(R.id.ntv_tem).setOnEndLisenter(object : NumberAnimTextView.AnimEndCallback {
                override fun onEndListener() {
                    // Skips the navigation if the activity is already closing, such as after the
                    // back icon was tapped.
                    if (isFinishing()) {
                        return
                    }
                    // setIntent, intent and getIntent all refer to this new intent, so the extra
                    // travels with it.
                    setIntent(Intent(this@PhoneQCoolingActivity, FinishActivity::class.java))
                    intent.putExtra("from_statu", 11)
                    startActivity(getIntent())
                    finish()
                }

            })
        }
    }

    val cdTimer: CountDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (isFinishing) {
                return
            }
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(MessageqWrap.getInstance("show"))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Swallows the back key, so the system back action does not reach onBackPressed through
        // this path.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        cdTimer.cancel()
        finish()
        Glide.with(this).pauseRequests()
    }
}
