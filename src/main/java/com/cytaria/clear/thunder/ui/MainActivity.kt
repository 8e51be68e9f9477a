/*
 * Hosts the home screen: initView creates a HomeQFragment once, adds it to the fragment container
 * and marks the first bottom tab as selected. On creation and on each new intent, the activity
 * hides the third and fourth tabs. It then reads the "intent" string extra to open a matching tool
 * screen and the "index" int extra to show a CleanDialog. The back key needs two presses within
 * two seconds to finish. A result for REQ_SPEED_CODE opens the speed-up screen only once
 * usage-stats access is allowed.
 */
package com.cytaria.clear.thunder.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.app.MyqApplication
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.ui.home.BatteryQOptActivity
import com.cytaria.clear.thunder.ui.home.ClearQActivity
import com.cytaria.clear.thunder.ui.home.HomeQFragment
import com.cytaria.clear.thunder.ui.home.KillQVirusActivity
import com.cytaria.clear.thunder.ui.home.PhoneQSpeedActivity
import com.cytaria.clear.thunder.ui.tool.PhoneQCoolingActivity
import com.cytaria.clear.thunder.util.ObjectUtils
import com.gyf.immersionbar.ImmersionBar

import app.ui.dialog.CleanDialog
import u7ac8u7229.u9dd9u9f98.u8836u9c45u9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2

/**
 * app 主页
 */
class MainActivity : BaseqActivity() {

    private var homeQFragment: HomeQFragment? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private var firstTime: Long = 0


    //值为true时表示由push消息启动，直接进入相应功能
    private var isNotSplash = false

    //点击 push 消息对应 执行不同的 activity
    private var action: String? = null

    private var isHaveXfc = false
    private var manufacturer: String? = null


    //点击 push 消息对应 执行不同的 activity
    private var lastIntent: Intent? = null

    private var haotudata: String? = null
    /**
     * Request code compared in onActivityResult; only a result carrying it leads to the
     * usage-stats check.
     */
    private val REQ_SPEED_CODE = 10000


    var builder: u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2? = null

    val handler = Handler()


    override fun setLayoutId(): Int {
        return R.layout.q_activity_main
    }

    override fun initData() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is created only when absent, and setDefaultFragment relies on it being
        // non-null through homeQFragment!!.
        if (homeQFragment == null) {
            homeQFragment = HomeQFragment()
        }
        setDefaultFragment()
    }

    private fun hideFragment(transaction: FragmentTransaction) {
        homeQFragment?.let {
            transaction.hide(it)
        }
    }

    //默认选中首页
    private fun setDefaultFragment() {
        val statusBar = ImmersionBar.with(this)
        statusBar.statusBarDarkFont(true, 0.2f)
        statusBar.init()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragment,
            homeQFragment!!
        )
        transaction.commit()

        // Marks the home tab as selected by setting the row's selected state, its text colour and
        // its icon together.
        findViewById<LinearLayout>(R.id.ll_one).isSelected = true

        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.q_color_main))

        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.qq_icon_home_selected)

    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_SPEED_CODE){
            // Usage-stats access is an app-op rather than a runtime permission, so it is read
            // through AppOpsManager; any mode other than MODE_ALLOWED, MODE_DEFAULT included,
            // counts as not granted and shows the toast.
            val appOps = MyqApplication.CONTEXT.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                MyqApplication.CONTEXT.packageName
            )
            val granted = mode == AppOpsManager.MODE_ALLOWED
            if (granted){
                // lastIntent is reused as the launch target here, overwriting whatever
                // dealPushResponse stored.
                lastIntent = Intent(this, PhoneQSpeedActivity::class.java)
                startActivity(lastIntent)
            } else {
                Toast.makeText(this, "请开启相关权限", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, so the second press
        // finishes; at 10,000 and 12,500 the gap of 2,500 shows the toast again and restarts the
        // window, and a gap of exactly 2,000 finishes.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this,"请再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = secondTime
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third and fourth tabs are hidden again in onNewIntent, so only the first two show
        // however the activity is entered.
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.GONE
        handleOpenClick(intent)
        dealPushResponse(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        findViewById<LinearLayout>(R.id.ll_three).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_four).visibility = View.GONE
        handleOpenClick(intent)
        dealPushResponse(intent)
    }


    private fun handleOpenClick(intent: Intent?) {


    }

    private val KEY_MSGID = "msg_id"
    private val KEY_WHICH_PUSH_SDK = "rom_type"
    private val KEY_TITLE = "n_title"
    private val KEY_CONTENT = "n_content"
    private val KEY_EXTRAS = "n_extras"







    //处理跳转逻辑 Extras
    private fun dealPushResponse(intent: Intent?) {
        // Reset on every intent so that a flag or target from an earlier push does not carry over.
        isNotSplash = false
        lastIntent = null
        if (intent != null) {
            action = intent.getStringExtra("intent")
            haotudata = intent.getStringExtra("haotudata")
            // Only a non-empty action is dispatched; an unknown value or "wechartclear" matches no
            // branch and starts nothing, and "clear" starts its screen directly without setting
            // lastIntent.
            if (ObjectUtils.isNotEmpty(action)) {
                when (action) {
                    "clear" -> {
                        isNotSplash = true
                        startActivity(Intent(this, ClearQActivity::class.java))
                    }
                    "speed" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneQSpeedActivity::class.java)
                    }
                    "phonecool" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, PhoneQCoolingActivity::class.java)
                    }
                    "wechartclear" -> {
                    }
                    "desspscan" -> {
                        // Sets the flag but leaves lastIntent null, so no screen is started.
                        isNotSplash = true
                    }
                    "charge" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, BatteryQOptActivity::class.java)
                    }
                    "antivirus" -> {
                        isNotSplash = true
                        lastIntent = Intent(this, KillQVirusActivity::class.java)
                    }
                }
                if (lastIntent != null) {
                    startActivity(lastIntent)
                }
                // Clears the action from getIntent(), the activity's own intent, rather than from
                // the parameter, so a later read of getIntent() no longer sees it.
                getIntent().removeExtra("intent")
            }
            // The default of 0 means no dialog; any other value, negatives included, is passed to
            // CleanDialog.
            var index = intent.getIntExtra("index", 0)
            if (index != 0) {
                showIndexDialog(index)
            }
        }
    }

    private fun showIndexDialog(index: Int) {
        val dialog = CleanDialog(this, index)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
