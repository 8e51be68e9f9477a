/*
 * Shows the result screen after one of the app's cleaning, power-saving, speed-up or cooling
 * features finishes, chosen by the "from_statu" intent extra. initView fills in the title and
 * result texts for that feature. It then builds a short list of other features from an id order
 * kept in SPUtils under "finishitemIds", moving the feature just used to the end and writing the
 * order back. Tapping an entry's icon starts that feature's activity and closes this one, while
 * the back key and the title back button simply close it. onActivityResult handles a return with
 * REQ_SPEED_CODE and opens the phone speed-up screen only when usage access is granted.
 */
package com.cytaria.clear.thunder.ui.home

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.app.MyqApplication
import com.cytaria.clear.thunder.bean.FinishqBean
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.ui.tool.PhoneQCoolingActivity
import com.cytaria.clear.thunder.util.SPUtils
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.util.ToastUtils
import app.theme.core.store.click.FinishqAdapter
import app.theme.core.store.data.ACQ
import kotlinx.android.synthetic.main.activity_finish.*
import java.util.ArrayList
import java.util.Random

class FinishActivity : BaseqActivity() {
    /**
     * Matched in onActivityResult; a result carrying this code triggers the usage-access check.
     */
    private  val REQ_SPEED_CODE = 20000

    /**
     * Every branch of the when in initView assigns both codes, so these starting values are
     * replaced once initView runs.
     */
    var aCode = "YOUR_A_CODE_1"
    var gCode = "YOUR_G_CODE_1"
    var count:Int = 0
    /**
     * Only branches 1, 2, 3, 4, 5, 7 and 11 assign this field; any other from_statu value leaves
     * it null.
     */
    var aPositionEnum:String? =null
    var accout = 0

    private var notificationEnabled = false
    var random = Random()

    //判断是否有微信
    private fun isWeixinAvilible(context: Context): Boolean {
        val pm = context.packageManager // 获取packagemanager
        val packageInfos = pm.getInstalledPackages(0)
        if (packageInfos != null) {
            for (i in packageInfos.indices) {
                val pn = packageInfos[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Any back key event, whether down or up, closes the screen and is consumed here, so the base
     * class never receives it. Other keys pass through normally.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.dispatchKeyEvent(event)

    }
    override fun setLayoutId(): Int {
        return R.layout.activity_finish
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, rl_com_title)
        count =  SPUtils.getInstance().getInt("count", 0)
        // A missing "from_statu" extra defaults to 1, which shows the virus-scan result.
        val intExtra = intent.getIntExtra("from_statu", 1)
        when (intExtra) {
            1 -> {
                tv_common_title.text = "病毒查杀"
                tv_finish_context.text = "完成"
                val pm: PackageManager = packageManager
                // 获取已安装应用的程序信息，包括安装的apk和内置的应用
                val packages = pm.getInstalledPackages(0)
                //过滤system
                val filterList = ArrayList<PackageInfo>()
                // The count shown excludes packages whose ApplicationInfo flags include
                // FLAG_SYSTEM. The number in the text is therefore the size of filterList, not the
                // count of all installed packages.
                packages.forEach { packageInfo: PackageInfo ->
                    if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                        return@forEach
                    }
                    filterList.add(packageInfo)
                }

                tv_style_ok.text = "共扫描" + filterList.size + "个应用，未发现病毒"
                aCode = "YOUR_A_CODE_2"
                gCode = "YOUR_G_CODE_2"
                aPositionEnum = "4vp1HMUbGqV4pysp+fA4Mg=="
            }
            2 -> {
                tv_common_title.text = "超强省电"
                tv_finish_context.text = "优化完成"
                tv_style_ok.text = "续航时间已延长" + ACQ.getInstance().extendedMinutes + "分钟"
                aCode = "YOUR_A_CODE_3"
                gCode = "YOUR_G_CODE_3"
                aPositionEnum = "XzS/IMBFzLtVeP9RvrJveg=="
            }
            3 -> {
                tv_common_title.text = "垃圾清理"
                tv_finish_context.text = "清理完成"
                tv_style_ok.text = "共清理了" + ACQ.getInstance().garbageGb + "GB垃圾"
                aCode = "YOUR_A_CODE_1"
                gCode = "YOUR_G_CODE_1"
                aPositionEnum = "lqOVL7SkMR0F2TIXql6Suw=="
            }
            4 -> {
                tv_common_title.text = "深度清理"
                tv_finish_context.text = "清理完成"
                tv_style_ok.text = "共清理了" + ACQ.getInstance().garbageGbDeep + "GB垃圾"
                aCode = "YOUR_A_CODE_4"
                gCode = "YOUR_G_CODE_4"
                aPositionEnum = "yAjfg0Gh9PLCTxW7CLS9Fg=="
            }
            5 -> {
                tv_common_title.text = "微信专清"
                tv_finish_context.text = "清理完成"
                tv_style_ok.text = "共清理了" + ACQ.getInstance().garbageMb + "MB垃圾"
                aCode = "YOUR_A_CODE_5"
                gCode = "YOUR_G_CODE_5"
                aPositionEnum = "/2YT+9AhYX4bBBPvC0q84A=="
            }
            // Branches 6, 8, 9, 10 and else set neither tv_finish_context nor aPositionEnum. These
            // keep the layout's text and null respectively.
            6 -> {
                tv_common_title.text = "游戏加速"
                tv_style_ok.text = "加速完成，畅玩无阻！"
                aCode = "YOUR_A_CODE_1"
                gCode = "YOUR_G_CODE_1"
            }
            7 -> {
                tv_common_title.text = "手机加速"
                tv_finish_context.text = "加速完成"
                tv_style_ok.text = "已为您成功加速20%"
                aCode = "YOUR_A_CODE_6"
                gCode = "YOUR_G_CODE_6"
                aPositionEnum = "d1zCoWqYh6EOvaKT4fb9Tw=="
            }
            8 -> {
                tv_common_title.text = "QQ专清"
                tv_style_ok.text = "定期清理，畅快聊天！"
                aCode = "YOUR_A_CODE_7"
                gCode = "YOUR_G_CODE_7"
            }
            9 -> {
                tv_common_title.text = "短视频专清"
                tv_style_ok.text = "定期清理，畅快聊天！"
                aCode = "YOUR_A_CODE_8"
                gCode = "YOUR_G_CODE_8"
            }
            10 -> {
                tv_common_title.text = "安装包清理"
                tv_style_ok.text = "您的手机很干净了！"
                aCode = "YOUR_A_CODE_9"
                gCode = "YOUR_G_CODE_9"
            }
            11 -> {
                tv_common_title.text = "电池降温"
                tv_finish_context.text = "降温完成"
                tv_style_ok.text = "当前电池温度" + ACQ.getInstance().coolingTemp + "°C"
                aCode = "YOUR_A_CODE_10"
                gCode = "YOUR_G_CODE_10"
                aPositionEnum = "L2XNS94zbJaGM2lPyyqX6Q=="
            }
            else -> {
                tv_common_title.text = "一键省电"
                tv_style_ok.text = "省电完成"
                aCode = "YOUR_A_CODE_11"
                gCode = "YOUR_G_CODE_2"
            }
        }
        val baseLayoutManager = LinearLayoutManager(this)
        baseLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycle_view.layoutManager = baseLayoutManager
        // The adapter starts with an empty list; items are added further down from the cached id
        // order.
        finishqAdapter = FinishqAdapter(ArrayList())
        recycle_view.adapter = finishqAdapter
        // Only clicks on the iv_list_ic child react. Each handled id starts its feature and then
        // finishes this activity so it does not stay underneath. Ids without a case, such as 3, do
        // nothing.
        finishqAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as FinishqBean
            when (view.id) {
                R.id.iv_list_ic -> {
                    when (bean.itemId) {
                        1 -> {
                            startActivity(Intent(this@FinishActivity, KillQVirusActivity::class.java))
                            finish()
                        }
                        2 -> {
                            startActivity(Intent(this@FinishActivity, BatteryQOptActivity::class.java))
                            finish()
                        }
                        4 -> {
                            startActivity(Intent(this@FinishActivity, DeepscanQActivity::class.java))
                            finish()
                        }
                        // Item 5 opens only when the package check finds the fixed package.
                        // Otherwise a short toast says it is not installed and the screen stays
                        // open.
                        5 -> if (isWeixinAvilible(this@FinishActivity)) {
                            startActivity(Intent(this@FinishActivity, WeQChatClearActivity::class.java))
                            finish()
                        } else {
                            ToastUtils.showShort("你还未安装微信")
                        }
                        7 -> {
                            startActivity(Intent(this@FinishActivity, PhoneQSpeedActivity::class.java))
                            finish()
                        }
                        11 -> {
                            startActivity(Intent(this@FinishActivity, PhoneQCoolingActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        }
        iv_com_back.setOnClickListener { finish() }
        //缓存功能列表，当前功能移到末尾
        var finishItems = ""
        val idsString = SPUtils.getInstance().getString("finishitemIds", "")
        val cacheIdList: MutableList<String>
        // A missing or empty stored value gives an empty list, which sends control to the
        // default-order branch below.
        if (idsString == null || idsString.isEmpty()) {
            cacheIdList = ArrayList()
        } else {
            cacheIdList = idsString.split(",").toMutableList()
        }
        val tempList: MutableList<FinishqBean> = ArrayList()

        // With five or more cached ids the stored order is kept, and the current id, if present,
        // moves to the end. For example, stored 1,2,5,7,11,4 with from_statu 2 becomes
        // 1,5,7,11,4,2. An id not in the list, such as 3, leaves the order unchanged.
        if (cacheIdList.size >= 5) {
            if (cacheIdList.contains("" + intExtra)) {
                cacheIdList.remove("" + intExtra)
                cacheIdList.add("" + intExtra)
            }
        } else {
            // With fewer than five cached ids the list resets to the six default features, with
            // the current one moved last. For example, from_statu 4 gives 1,2,5,7,11,4, while
            // from_statu 3 keeps the default order.
            val actList = mutableListOf("1", "2", "4", "5", "7", "11")
            if (actList.contains("" + intExtra)) {
                actList.remove("" + intExtra)
                actList.add("" + intExtra)
            }
            cacheIdList.clear()
            cacheIdList.addAll(actList)
        }
        // At most four entries are shown, taken from the front. With six ids the feature just
        // finished, having been moved last, is left out: 1,2,5,7,11,4 shows 1,2,5,7.
        for (itemId in cacheIdList) {
            if (tempList.size >= 4) break
            val finishBean = FinishqBean(2)
            finishBean.itemId = Integer.parseInt(itemId)
            tempList.add(finishBean)
        }
        finishqAdapter?.let {
            val oldList: MutableList<FinishqBean> = it.data
            oldList.addAll(tempList)
            // oldCount is the list size before the additions, so the inserted range starts there.
            // When the adapter holds nothing but the new items, a full refresh is also sent.
            val oldCount = it.data.size - tempList.size
            it.notifyItemRangeInserted(oldCount, tempList.size)
            val newCount = tempList.size
            if (it.data.size == newCount) {
                it.notifyDataSetChanged()
            }
        }

        // Every id is joined with commas and stored, not just the four shown. The next visit
        // therefore reads the full reordered list and takes the five-or-more branch.
        for (itemId in cacheIdList) {
            if (finishItems.isEmpty()) {
                finishItems = finishItems + itemId
            } else {
                finishItems = "$finishItems,$itemId"
            }
        }
        SPUtils.getInstance().put("finishitemIds", finishItems)
    }

    var finishqAdapter: FinishqAdapter? = null

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_SPEED_CODE -> {
                // Checks the usage-stats app op for this app's own uid through the application
                // context. Only MODE_ALLOWED opens the phone speed-up screen and closes this one.
                // Any other mode shows a long toast asking the user to enable the permission, and
                // the screen stays.
                val ops = MyqApplication.CONTEXT.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), MyqApplication.CONTEXT.packageName)
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    startActivity(Intent(this, PhoneQSpeedActivity::class.java))
                    finish()
                } else {
                    Toast.makeText(this, "请开启相关权限", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
