/*
 * Shows the storage-space management screen by supplying its layout; data and view setup do
 * nothing.
 */
package com.cytaria.clear.thunder.ui

import android.os.Bundle

import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.base.BaseqActivity

/**
 * 存储空间管理页面
 */
class ManageQSpaceActivity : BaseqActivity() {

    override fun setLayoutId(): Int {
        return R.layout.q_activity_manage_space
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
