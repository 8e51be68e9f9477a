/*
 * Runs a settings screen that shows the app version, keeps a push toggle in sync with MMKV, checks
 * for updates through a coroutine on the main dispatcher, opens agreement web pages and the about
 * and feedback screens, and drives the revoke-agreement and two-step account-cancel dialogs.
 * Dialogs are created on first tap and then reused, with their callbacks reassigned on every tap.
 * Both exit flows post the shared mExitTask with a 3 second delay on their own main-looper
 * handler. onDestroy cancels any running update check.
 */
package com.cytaria.clear.thunder.ui.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.api.NEW_URL
import com.cytaria.clear.thunder.api.RetrofitqClient
import com.cytaria.clear.thunder.bean.UpdateqInfoBean
import com.cytaria.clear.thunder.bean.UpdateqRequest
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.ui.wb.WebQHelper
import com.cytaria.clear.thunder.util.AppQSizeUtils
import com.cytaria.clear.thunder.util.AppUtils
import com.cytaria.clear.thunder.util.ChannelQUtil
import com.cytaria.clear.thunder.util.DeviceUtils
import com.cytaria.clear.thunder.util.MmkvQUtil
import com.cytaria.clear.thunder.util.RxUtils
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.util.ToastUtils
import com.cytaria.clear.thunder.util.XIActivityUtil
import com.umeng.analytics.MobclickAgent
import app.theme.core.store.data.ACQ
import app.ui.dialog.AccountCancelDialog
import app.ui.dialog.DeleteUserDialog
import app.ui.dialog.UpdateDialog
import app.util.setOnClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Fills the BaseqActivity hooks: setLayoutId supplies the layout, initView wires the views and
 * click handlers, and initData binds the back button.
 */
class ProtectqActivity : BaseqActivity() {

    /**
     * Holds the most recent update dialog, and is replaced each time a check finds that an update
     * applies.
     */
    var versionDialog: UpdateDialog? = null

    var updateCheckJob: Job? = null //启动协程 检查更新

    /**
     * The first-stage cancel dialog is built with type 0; agreeing to it opens the second stage,
     * which is built with type 1.
     */
    private var unRegistAccountDialog: AccountCancelDialog? = null
    private var unRegistAccountDialogTwo: AccountCancelDialog? = null
    private var deleteUserDialog: DeleteUserDialog? = null

    /**
     * All three handlers post to the main looper, so their runnables run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var revokeHandler: Handler = Handler(Looper.getMainLooper())
    var cancelAccountHandler: Handler = Handler(Looper.getMainLooper())
    private var manufacturer: String? = null

    override fun setLayoutId(): Int {
        return R.layout.q_activity_protect
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_pro_back).setOnClickListener { finish() }

    }

    override fun initView(savedInstanceState: Bundle?) {

        manufacturer = DeviceUtils.getManufacturer()

        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_pro_top))

        // The version name gets a "V " prefix, so an app version of 1.2.0 shows as "V 1.2.0".
        findViewById<TextView>(R.id.tv_version).text = "V " + AppUtils.getAppVersionName()

        val checkButton = findViewById<ImageButton>(R.id.iv_check)
        ACQ.getInstance()
        // The button's selected state mirrors the stored "person_push" flag at start. Each tap
        // flips the state and writes the new value back under the same key, so the flag always
        // follows the last tap.
        checkButton.isSelected = MmkvQUtil.getBoolean("person_push")
        findViewById<ImageButton>(R.id.iv_check).setOnClick {
            val isSelected = findViewById<ImageButton>(R.id.iv_check).isSelected
            findViewById<ImageButton>(R.id.iv_check).isSelected = !isSelected
            ACQ.getInstance()
            MmkvQUtil.set("person_push", findViewById<ImageButton>(R.id.iv_check).isSelected)
        }

        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_update1), object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectqActivity, "jcgx")

                // The request carries fixed appSource and configKey values plus the channel
                // reported by ChannelQUtil for this build.
                val updateRequest = UpdateqRequest()
                updateRequest.appSource = "ldqlds"
                updateRequest.channelName = ChannelQUtil.getChannel(this@ProtectqActivity)
                updateRequest.configKey = "version_message_info"
                // The job runs on Main, so the dialog and toasts are created on the UI thread.
                // Each click starts a new job and replaces the reference in updateCheckJob.
                updateCheckJob = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val result = RetrofitqClient(NEW_URL).service.getUpdate(updateRequest)
                        val resultData = result.data
                        val configValue = resultData?.configValue
                        // The update check proceeds only when code is 200, data is non-null and
                        // configValue is non-empty. Any other response is reported as a failed
                        // check.
                        if (result.code == 200 && resultData != null && !configValue.isNullOrEmpty()) {
                            // configValue is itself a JSON string, and is parsed here into the
                            // version fields.
                            val beanResult: UpdateqInfoBean? = Gson().fromJson(configValue, UpdateqInfoBean::class.java)
                            // Any status other than 1 is treated as "no update" and shows the
                            // latest-version toast.
                            if (resultData.status == 1) {
                                val versionId = beanResult?.versionId
                                // When parsing yields no bean or no versionId, neither the dialog
                                // nor any toast appears.
                                if (beanResult != null && versionId != null) {
                                    val appName = AppUtils.getAppVersionName()
                                    // The dialog appears only when isUpdata returns true for the
                                    // installed version name and the server's versionId; otherwise
                                    // the latest-version toast is shown.
                                    if (AppQSizeUtils.isUpdata(appName, versionId)) {
                                        // The !! on versionBody, downloadUrl and mustUpdate throw
                                        // if the server omits any of them, and the catch below
                                        // turns that into the failed-check toast.
                                        versionDialog = UpdateDialog(
                                                this@ProtectqActivity,
                                                beanResult.versionId!!,
                                                beanResult.versionBody!!,
                                                beanResult.downloadUrl!!,
                                                beanResult.mustUpdate!!
                                        )
                                        versionDialog!!.show()
                                    } else {
                                        ToastUtils.showShort("您已是最新版本")
                                    }
                                }
                            } else {
                                ToastUtils.showShort("您已是最新版本")
                            }
                        } else {
                            ToastUtils.showShort("检查更新失败，请稍后再试")
                        }
                    } catch (e: Exception) {
                        // Every failure ends here, including a network error, a JSON parse error
                        // or a null field hit by !!. All of them show the failed-check toast, unless
                        // onDestroy cancelled the job.
                        if (isActive) ToastUtils.showShort("检查更新失败，请稍后再试")
                    }
                }

            }
        })

        // Each web entry passes WebQHelper a fixed agreement key and the page title to display.
        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_invite1), object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectqActivity, "xhys")
                WebQHelper.showWeb(this@ProtectqActivity, "user_agreement", "用户协议")
            }
        })

        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_gywm), object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectqActivity, "gywm")
                val intent = Intent(this@ProtectqActivity, AboutqUsActivity::class.java)
                startActivity(intent)
            }
        })

        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_yjfk), object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectqActivity, "yjfk")
                val intent = Intent(this@ProtectqActivity, FeedbackqActivity::class.java)
                startActivity(intent)

            }
        })

        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_ys), object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectqActivity, "ysxy")
                WebQHelper.showWeb(this@ProtectqActivity, "privacy_agreement", "隐私政策")
            }
        })
        // 注销账号
        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_delete), object : RxUtils.OnEvent {

            override fun onEventClick() {
                // The dialog is created once, but the callback is set again before every show, so
                // it always points at showUnRegistAccoutTwo.
                if (unRegistAccountDialog == null) {
                    unRegistAccountDialog = AccountCancelDialog(this@ProtectqActivity, 0)
                }
                unRegistAccountDialog!!.callback = object : AccountCancelDialog.ClickCallback {
                    override fun onClickAgree() {
                        showUnRegistAccoutTwo()
                    }

                }
                unRegistAccountDialog!!.show()

            }
        })


        // The revoke flow confirms in a single dialog, then shows a toast and schedules mExitTask
        // 3000 ms later.
        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_delete_user), object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (deleteUserDialog == null) {
                    deleteUserDialog = DeleteUserDialog(this@ProtectqActivity)
                }
                // The listener is reassigned on every tap. Confirming twice posts mExitTask twice,
                // and it then runs twice.
                deleteUserDialog!!.sureListener = object : DeleteUserDialog.OnSureListener {
                    override fun onClickSure() {
                        Toast.makeText(this@ProtectqActivity, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                        revokeHandler.postDelayed(mExitTask, 3000L)
                    }
                }
                deleteUserDialog!!.show()
            }
        })

        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_sdk), object : RxUtils.OnEvent {
            override fun onEventClick() {
                WebQHelper.showWeb(this@ProtectqActivity, "sdk_list_agreement", "第三方SDK列表")
            }

        })

        RxUtils.doubleClick(findViewById<RelativeLayout>(R.id.rl_detailed), object : RxUtils.OnEvent {
            override fun onEventClick() {
                WebQHelper.showWeb(this@ProtectqActivity, "detailed_list_agreement", "收集个人信息明示清单")
            }
        })

    }

    /**
     * Cancelling the job makes the suspended network call throw a CancellationException. That
     * lands in the catch block, where isActive is now false, so no toast or dialog is attempted
     * for a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        updateCheckJob?.cancel()
    }

    /**
     * Second confirmation step, reached only from the first dialog's agree callback.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = AccountCancelDialog(this, 1)
        }
        unRegistAccountDialogTwo!!.callback = object : AccountCancelDialog.ClickCallback {
            override fun onClickAgree() {
                Toast.makeText(this@ProtectqActivity, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                // 3 * 1000L gives the same 3000 ms delay as the revoke flow.
                cancelAccountHandler.postDelayed(mExitTask, 3 * 1000L)
            }
        }
        unRegistAccountDialogTwo!!.show()
    }

    /**
     * Shared by the revoke and cancel flows. It stores agreement_status = false in the
     * "app_config" preferences before popping all activities, so the flag is written before the
     * screens close. As a property initializer it is already built when the construction of the
     * activity finishes, well before any click can post it.
     */
    val mExitTask = object : Runnable {
        override fun run() {
            SPUtils.getInstance("app_config")
                .put("agreement_status", false)
            XIActivityUtil.INSTANCE.popAllActivity()
        }

    }

}
