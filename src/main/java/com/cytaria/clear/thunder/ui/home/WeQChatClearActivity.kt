/*
 * WeChat cleaning entry screen. It either jumps straight to FinishActivity with from_statu 5 when
 * "wx_time" is under five minutes old, or plays a scan animation and then moves on to
 * WeQChatAnimActivity. On the scan path, initView fills the four size fields with random byte
 * counts and posts a message, and the handler turns that message into update(). The slide and
 * number animations in update() run for 3000 ms. When the number animation ends, the listener
 * hides the oval spinners, shows the four size rows and navigates. initData stamps "wx_time" and
 * posts "notifi", and onPause posts "show".
 */
package com.cytaria.clear.thunder.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.MessageqWrap
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.AnimatorQUtils
import com.cytaria.clear.thunder.util.ArithQUtil
import com.cytaria.clear.thunder.util.DataQCleanManager
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.view.NumberAnimTextView
import com.umeng.analytics.MobclickAgent
import java.util.Date
import org.greenrobot.eventbus.EventBus
import app.theme.core.store.data.ACQ

/**
 *
 * 微信清理首页界面
 *
 */
class WeQChatClearActivity : BaseqActivity() {

    /**
     * This field and the three below hold byte counts set in initView and read by update's end
     * callback, one for each size row.
     */
    private var wecharSize: Long = 0
    var total: Long = 0
    var file: Long = 0
    var expression: Long = 0

    /**
     * Every back key event is consumed, so the hardware back key does nothing; rl_deep_back and
     * tv_start_clear are the ways off this screen.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_we_qchat_clear
    }

    private fun update() {
        // Moves the view horizontally from one own-width to the left back to its laid-out
        // position, with no vertical movement; fillAfter keeps it at the end position.
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            -1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f
        )
        anim.duration = 3000
        anim.fillAfter = true
        findViewById<ImageView>(R.id.iv_yy_bg).startAnimation(anim)
        val totalSize = total + wecharSize + file + expression
        ArithQUtil.div(ArithQUtil.div(totalSize.toDouble(), 1024.0), 1024.0)
        findViewById<NumberAnimTextView>(R.id.tv_wc_size).setDuration(3000)
        findViewById<NumberAnimTextView>(R.id.tv_wc_size).setNumberString(
            ACQ.getInstance().size.toString()
        )
        // Everything in this callback runs once the count reaches its end, so the size rows only
        // appear after the animation.
        findViewById<NumberAnimTextView>(R.id.tv_wc_size)
            .setOnEndLisenter(object : NumberAnimTextView.AnimEndCallback {
                override fun onEndListener() {
                    // If the user has already left, the rows are not filled and no second screen
                    // is started.
                    if (isFinishing) {
                        return
                    }
                    findViewById<LinearLayout>(R.id.ll_total_cache).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_total_cache_one).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_total_cache_two).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_total_cache_3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_total_cache_4).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_oval).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_oval_one).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_oval_two).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_oval_3).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_oval_4).visibility = View.INVISIBLE
                    // This label shows the ACQ size with an "M" suffix, not the sum of the four
                    // random fields.
                    findViewById<TextView>(R.id.tv_total_cache).text =
                        ("" + ACQ.getInstance().size + "M")
                    // The rows map as wecharSize to tv_cache, total to tv_cache_two, file to
                    // tv_cache_3 and expression to tv_cache_4, each formatted by
                    // DataQCleanManager.
                    findViewById<TextView>(R.id.tv_cache).text =
                        DataQCleanManager.getFormatSize(wecharSize.toDouble())
                    findViewById<TextView>(R.id.tv_cache_two).text =
                        DataQCleanManager.getFormatSize(total.toDouble())
                    findViewById<TextView>(R.id.tv_cache_3).text =
                        DataQCleanManager.getFormatSize(file.toDouble())
                    findViewById<TextView>(R.id.tv_cache_4).text =
                        DataQCleanManager.getFormatSize(expression.toDouble())

                    //跳转activity
                    val intent = Intent(this@WeQChatClearActivity, WeQChatAnimActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            })
    }

    override fun initData() {
        SPUtils.getInstance().put("wx_time", Date().getTime());
        EventBus.getDefault().post(MessageqWrap.getInstance("notifi"))
    }

    override fun initView(bundle: Bundle?) {
        // pvc输入统计 手机清理中微信专清
        MobclickAgent.onEvent(this, "paqlds_wxzq")
        // 5 分钟内已清理过，直接跳到结果页
        if(Date().getTime() - SPUtils.getInstance().getLong("wx_time") < 300*1000) {
            val intent = Intent(this, FinishActivity::class.java)
            intent.putExtra("from_statu", 5)
            startActivity(intent)
            finish()
        }else{

            // The message is only handled after initView returns to the main looper, so update()
            // sees the random sizes assigned on the next lines even though it is posted first.
            postUpdate()
            // 各项大小随机取 10M ~ 15M
            wecharSize = (10 * 1024 * 1024 + Math.random() * 5 * 1024 * 1024).toLong()
            total = (10 * 1024 * 1024 + Math.random() * 5 * 1024 * 1024).toLong()
            file = (10 * 1024 * 1024 + Math.random() * 5 * 1024 * 1024).toLong()
            expression = (10 * 1024 * 1024 + Math.random() * 5 * 1024 * 1024).toLong()
            // These spinners run during the scan and are made invisible in update's end callback.
            AnimatorQUtils.startAnimal(findViewById<ImageView>(R.id.iv_oval))
            AnimatorQUtils.startAnimal(findViewById<ImageView>(R.id.iv_oval_one))
            AnimatorQUtils.startAnimal(findViewById<ImageView>(R.id.iv_oval_two))
            AnimatorQUtils.startAnimal(findViewById<ImageView>(R.id.iv_oval_3))
            AnimatorQUtils.startAnimal(findViewById<ImageView>(R.id.iv_oval_4))

            findViewById<RelativeLayout>(R.id.rl_deep_back).setOnClickListener {
                finish()
            }

            // Lets the user skip the scan animation and go straight to WeQChatAnimActivity.
            findViewById<TextView>(R.id.tv_start_clear).setOnClickListener {
                //跳转activity
                val intent = Intent(this, WeQChatAnimActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

    }



    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * update() runs on that thread; every message, whatever its content, triggers one update().
     */
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            //更新UI上的信息
            update()
        }
    }

    fun postUpdate() {
        val msg = Message()
        msg.obj = 1
        handler.sendMessage(msg)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops any still-queued message so update() is not run for a destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(MessageqWrap.getInstance("show"))
    }

}
