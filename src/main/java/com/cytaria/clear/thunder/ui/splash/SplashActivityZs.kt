/*
 * Runs the launch screen: it refreshes the agreement links in the background, then goes straight
 * on if the user already agreed, or shows the agreement dialog, where agreeing starts the
 * analytics, push and other libraries and declining closes the screen. After that, next() shows
 * the animation, creates the app shortcuts once, reads the tab index from the launch intent and
 * schedules the move to MainActivity five seconds later. The shared Handler holds that delayed
 * task, and onDestroy clears it so a closed screen does not open the home page. next() writes
 * index, and the task reads it when it fires.
 */
package com.cytaria.clear.thunder.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.jpush.android.api.JPushInterface

import com.gzh.base.YSky
import com.gzh.base.yok.YOkCallBack
import com.gzh.luck.utils.LuckHelper
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.app.MyqApplication
import com.cytaria.clear.thunder.api.ApiqResult
import com.cytaria.clear.thunder.api.NEW_URL
import com.cytaria.clear.thunder.api.RetrofitqClient
import com.cytaria.clear.thunder.bean.AgreementqConfig
import com.cytaria.clear.thunder.ui.MainActivity
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.AgreementStore
import com.cytaria.clear.thunder.util.ChannelQUtil
import com.cytaria.clear.thunder.util.MmkvQUtil
import com.cytaria.clear.thunder.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import io.reactivex.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import u7ac8u7229.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15.ImageLoader
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.Permission
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.PermissionRequester

class SplashActivityZs : BaseqActivity() {
    /**
     * Handler() with no argument binds to the looper of the thread that builds the activity, which
     * is the main thread, so the delayed home task runs there.
     */
    private val mHandler = Handler()
    private var permissionDialog: PermissionDialog? = null
    /**
     * Reads index when it runs, not when it is created, so it uses the value next() takes from the
     * launch intent.
     */
    private val mGoMainTask = Runnable { openHome(index) }
    var index = 0
    var isGetLASwitch: Boolean? = false
    var isLoaSplash: Boolean? = false

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // The callback's finish() triggers LuckHelper.preLoad; the second argument is true on API
        // 31 and above.
        YSky.reqYFirstSerConfig(object : YOkCallBack() {
            override fun finish() {
                //拿到开关
                LuckHelper.preLoad(this@SplashActivityZs)
            }
        }, Build.VERSION.SDK_INT >= 31)
        // next() is called right after the request is issued, so the splash flow goes on without
        // waiting for finish().
        next()
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {
        // The flag is saved as soon as the dialog is scheduled, so it is set even if the activity
        // ends before the 500 ms delay and the dialog never appears.
        if (!MmkvQUtil.getBoolean("permissdialog_isShow1")) {//首次显示权限弹窗
            permissionDialog = PermissionDialog(this, "1")
            Handler(Looper.getMainLooper()).postDelayed({   //延迟显示
                permissionDialog?.show()
            }, 500)
            MmkvQUtil.set("permissdialog_isShow1", true)//本地保存首次显示标识
        }

        PermissionRequester(this)
            .request(*storagePermissions)
            .subscribe(Consumer<Permission> { permission ->
                if (permissionDialog != null) permissionDialog!!.dismiss()
                if (permission.granted) { //弹框显示时，同意和拒绝都是跳转下一步
                    next()
                } else {
                    next()
                }
            })
    }

    val phonePermissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    /**
     * Builds the intent for each shortcut; the shortcut key goes in the "intent" extra, for
     * example "antivirus" for the second shortcut, so MainActivity receives which shortcut opened
     * it. It never returns null.
     */
    private fun createIntent(intentData: String?): Intent? {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("intent", intentData)
        return intent
    }

    private fun createShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
//没创建过快捷方式才创建
                if (!SPUtils.getInstance().getBoolean("isShortcutCreated", false)) {
                    val shortcutManager =
                        getSystemService(ShortcutManager::class.java)
                    val shortcutInfoList: MutableList<ShortcutInfo> = mutableListOf()
                    // The label string is also used as the shortcut id, and ranks 0 to 3 order the
                    // four entries.
                    val shortcut1 = createShortcutInfo(
                        resources.getString(R.string.clear),
                        resources.getString(R.string.clear),
                        0,
                        R.drawable.abc_shortcut_clean,
                        "clear"
                    )

                    if (shortcut1 != null) {
                        shortcutInfoList.add(shortcut1)
                    }

                    val shortcut2 = createShortcutInfo(
                        resources.getString(R.string.bdcs),
                        resources.getString(R.string.bdcs),
                        1,
                        R.drawable.abc_shortcut_virus,
                        "antivirus"
                    )
                    if (shortcut2 != null) {
                        shortcutInfoList.add(shortcut2)
                    }

                    val shortcut3 = createShortcutInfo(
                        resources.getString(R.string.cqsd),
                        resources.getString(R.string.cqsd),
                        2,
                        R.drawable.abc_shortcut_battery,
                        "charge"
                    )
                    if (shortcut3 != null) {
                        shortcutInfoList.add(shortcut3)
                    }


                    val shortcut4 = createShortcutInfo(
                        resources.getString(R.string.sjjs),
                        resources.getString(R.string.sjjs),
                        3,
                        R.drawable.abc_shortcut_acceleration,
                        "speed"
                    )
                    if (shortcut4 != null) {
                        shortcutInfoList.add(shortcut4)
                    }
                    // Setting dynamicShortcuts replaces any dynamic shortcuts already published;
                    // the flag below is reached only if nothing above throws, so after an
                    // exception a later launch tries again.
                    shortcutManager?.dynamicShortcuts = shortcutInfoList
                    SPUtils.getInstance().put("isShortcutCreated", true) //保存创建状态
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null below API 25, and the caller then skips that entry; shortLabel is used for both
     * the short and the long label.
     */
    private fun createShortcutInfo(
        id: String,
        shortLabel: String,
        rank: Int,
        iconId: Int,
        intentData: String?
    ): ShortcutInfo? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            var shortcutInfo: ShortcutInfo? = null
            val intent: Intent? = createIntent(intentData)
            if (intent != null) {
                shortcutInfo = ShortcutInfo.Builder(this, id).setShortLabel(shortLabel)
                    .setLongLabel(
                        shortLabel
                    ).setRank(rank).setIcon(Icon.createWithResource(this, iconId))
                    .setIntent(intent).build()
            }
            return shortcutInfo
        } else return null
    }

    /**
     * 获取协议列表
     */
    private fun getAgreementList() {
        // Runs on the IO dispatcher in a scope not tied to the activity, so the request goes on
        // after the screen finishes; any exception, including a network failure, is dropped and
        // the stored links keep their old values.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result: ApiqResult<List<AgreementqConfig>> =
                    RetrofitqClient(NEW_URL).service.getAgreementConfig()
                if (result.code == 200) {
                    if (result.data != null) {
                        val agreementListBase: List<AgreementqConfig> =
                            result.data
                        // Each type writes its own MMKV key: 7 writes sdk_list_agreement and 8
                        // writes detailed_list_agreement; other types are ignored, and a later
                        // entry of the same type overwrites an earlier one.
                        for (agreementInfo in agreementListBase) { //  1-隐私协议 2-用户协议
                            if (agreementInfo?.protocolType == 1
                            ) {
                                //隐私协议链接
                                MmkvQUtil.set("privacy_agreement", agreementInfo.protocolUrl)
                            }
                            if (agreementInfo?.protocolType == 2
                            ) {
                                //使用协议链接
                                MmkvQUtil.set("user_agreement", agreementInfo.protocolUrl)
                            }
                            if (agreementInfo?.protocolType == 7

                            ) { //第三方链接
                                MmkvQUtil.set("sdk_list_agreement", agreementInfo.protocolUrl)
                            }
                            if (agreementInfo?.protocolType == 8

                            ) { //详细链接
                                MmkvQUtil.set("detailed_list_agreement", agreementInfo.protocolUrl)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * In this screen it is called only from onAgree, so these SDKs start here only after the user
     * agrees in the dialog; when agreement was already stored, this screen does not call it.
     */
    private fun initUM() {
        //友盟统计相关配置
        UMConfigure.preInit(
            MyqApplication.context(),
            "YOUR_UMENG_APP_KEY",
            ChannelQUtil.getChannel(MyqApplication.context())
        )

        // preInit runs first with the same key and channel; the empty last argument is the push
        // secret.
        UMConfigure.init(
            MyqApplication.context(),
            "YOUR_UMENG_APP_KEY",
            ChannelQUtil.getChannel(MyqApplication.context()),
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        JPushInterface.init(this)

        LuckHelper.init(this, "YOUR_LUCK_APP_ID", "YOUR_LUCK_APP_KEY")

        //初始化其他库
        (application as MyqApplication).initLibs()

    }

    override fun setLayoutId(): Int {
        return R.layout.abc_ac_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        //刷新数据
        getAgreementList()

        if (AgreementStore.agreed) {
            checkAndRequestPermission()
        } else {
            //显示隐私协议
            AgreementqDialog.showAgreementDialog(this, object : AgreementqDialog.AgreementCallBack {
                override fun onAgree() {
                    AgreementStore.agreed = true
                    initUM()
                    checkAndRequestPermission()
                }

                // Closes the screen without starting any library or scheduling the home task.
                override fun onDelay() {
                    finish()
                }
            })
        }
    }

    fun next() {
        // Reveals the animation container, hidden until the flow reaches this point.
        findViewById<LinearLayout>(R.id.ll_splash_ani).visibility = View.VISIBLE
        ImageLoader
            .with(this)
            .load(R.mipmap.b_anim_clean)
            .option(true)
            .into(findViewById<ImageView>(R.id.iv_ani))
        createShortcut()

        // Defaults to 0 when the launch intent has no "index" extra; openHome forwards this value
        // to MainActivity.
        index = intent.getIntExtra("index", 0)
        setReportAndBj()
        // Five seconds after next(), mGoMainTask calls openHome; onDestroy removes it if the
        // screen closes first.
        mHandler.postDelayed(mGoMainTask, 5000)

        YSky.deviceYActive()
    }

    private fun setReportAndBj() {
        // The file is written only when it does not exist and YSky.isYMarker() is true, while the
        // report request below is sent on every call.
        if (!YSky.isYBjFileExistx() && YSky.isYMarker()) {
            YSky.writeYBjFilex(this)
        }
        YSky.reqYReport("")
    }

    override fun initData() {}
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, including the home task.
        mHandler.removeCallbacksAndMessages(null)
    }

    //开始跳转页面
    fun openHome(index: Int) {
        val intent = Intent(this, MainActivity::class.java)
        // The "tag" and "fromTag" extras mark that MainActivity was opened from this screen.
        intent.putExtra("tag", "splash")
        intent.putExtra("index", index)
        intent.putExtra("fromTag", 1)
        // CLEAR_TOP reuses a MainActivity already in the task and clears activities above it;
        // finish() then removes the splash so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
