/*
 * Shows an about screen with a styled top bar and the app's version name. The layout comes from
 * setLayoutId. initData dark-themes the title bar and fills in the version. initView makes the
 * back icon close the screen.
 */
package com.cytaria.clear.thunder.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.AppUtils
import com.cytaria.clear.thunder.util.StatusBarUtil

class AboutqUsActivity : BaseqActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_about_ld_us
    }

    override fun initData() {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        findViewById<TextView>(R.id.tv_title).setText("关于我们")
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#333436"))
        // A black back icon matches the dark title colour set just above.
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_back_black)

        // The version name is prefixed with "V", so a version name of "1.2.0" displays as
        // "V1.2.0".
        findViewById<TextView>(R.id.tv_version).text = "V" + AppUtils.getAppVersionName()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
