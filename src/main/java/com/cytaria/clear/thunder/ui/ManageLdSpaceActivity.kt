/*
 * This screen only supplies its layout resource to the base activity, and the view and data hooks
 * that the base calls do nothing.
 */
package com.cytaria.clear.thunder.ui

import android.os.Bundle

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.base.BaseqActivity

class ManageLdSpaceActivity : BaseqActivity(){

    override fun setLayoutId(): Int {
        return R.layout.activity_manage_spa_ld_big
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {}
}
