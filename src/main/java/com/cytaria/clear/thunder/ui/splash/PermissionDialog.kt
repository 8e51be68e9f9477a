package com.cytaria.clear.thunder.ui.splash

import android.animation.AnimatorSet
import android.app.Activity
import android.view.Gravity
import app.ui.dialog.BaseDialog
import com.cytaria.clear.thunder.R

/**
 * Explains the storage permission while the system asks for it. The splash passes type "1".
 */
class PermissionDialog(activity: Activity, val type: String) : BaseDialog(activity) {

    override val layoutId: Int
        get() = R.layout.splash_dialog_permission
    override val showAnimator: AnimatorSet?
        get() = null
    override val dismissAnimator: AnimatorSet?
        get() = null
    override val widthRatio: Float
        get() = 0.85f

    override fun initView() {
        // At the top, so the system's permission prompt does not cover it.
        window?.setGravity(Gravity.TOP)
    }
}
