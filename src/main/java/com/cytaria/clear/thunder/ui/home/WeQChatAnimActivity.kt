/*
 * Plays a cleaning count animation on a NumberAnimTextView and then opens FinishActivity with
 * from_statu 5. The animation runs over 3000 ms between the current ACQ size and "0", and the end
 * callback does the navigation. The hardware back key is swallowed, so the back icon is the only
 * way out before the animation ends.
 */
package com.cytaria.clear.thunder.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.view.NumberAnimTextView
import app.theme.core.store.data.ACQ
import com.bumptech.glide.Glide

/**
 *
 * 微信清理中动画
 *
 */
class WeQChatAnimActivity : BaseqActivity() {

    /**
     * Consuming every back key event stops the default dispatch, so the hardware back key has no
     * effect here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_we_qchat_anim
    }

    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        findViewById<ImageView>(R.id.iv_wx_clear_back).setOnClickListener {
            finish()
            Glide.with(this).pauseRequests();
        }
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_we_chat_clear))
        findViewById<NumberAnimTextView>(R.id.natv).setDuration(3000)
        // The number is only set while the activity is not finishing, so no count animation starts
        // for a screen that is already closing.
        if(!isFinishing) {
            findViewById<NumberAnimTextView>(R.id.natv).setNumberString(
                ACQ.getInstance().size.toString(), "0")
        }
        findViewById<NumberAnimTextView>(R.id.natv)
            .setOnEndLisenter(object : NumberAnimTextView.AnimEndCallback {
                override fun onEndListener() {
                    // If the user has already left through the back icon, the result screen is not
                    // opened.
                    if (isFinishing) {
                        return
                    }
                    //跳转activity
                    intent = Intent(this@WeQChatAnimActivity, FinishActivity::class.java)
                    // The value 5 matches the value WeQChatClearActivity sends when it skips
                    // straight to the result screen.
                    intent.putExtra("from_statu", 5)
                    startActivity(intent)
                    finish()
                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        Glide.with(this).pauseRequests();

    }

}
