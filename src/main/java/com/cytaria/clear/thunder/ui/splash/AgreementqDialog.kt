/*
 * Shows the first-run agreement dialog. Two links open the stored user-agreement and privacy pages
 * over it. The agree and decline buttons close the dialog and then report the user's choice
 * through AgreementCallBack. The dialog is not cancelable, so those two buttons are the only way
 * to close it.
 */
package com.cytaria.clear.thunder.ui.splash

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.TextView
import app.ui.dialog.BaseDialog
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.wb.WebQHelper

/**
 * First-run agreement: the user agrees or declines; the dialog cannot be cancelled otherwise.
 */
object AgreementqDialog {

    /**
     * onAgree follows the agree button and onDelay follows the decline button. Each is called once
     * per tap, after the dialog has closed.
     */
    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        // Each call builds a new anonymous BaseDialog with no animations, 85% of the screen width
        // wide.
        val dialog = object : BaseDialog(activity) {
            override val layoutId: Int
                get() = R.layout.q_app_splash_dialog_agreement
            override val showAnimator: AnimatorSet?
                get() = null
            override val dismissAnimator: AnimatorSet?
                get() = null
            override val widthRatio: Float
                get() = 0.85f

            override fun initView() {
                // The link taps leave the dialog open, so it is still there when the user returns
                // from the page.
                findViewById<TextView>(R.id.tv_agreement_user).setOnClickListener {
                    WebQHelper.showWeb(activity, "user_agreement", "用户协议")
                }
                findViewById<TextView>(R.id.tv_agreement_privacy).setOnClickListener {
                    WebQHelper.showWeb(activity, "privacy_agreement", "隐私政策")
                }
                findViewById<TextView>(R.id.tv_agreement_agree).setOnClickListener {
                    // Dismissing first means the callback can start another screen or dialog
                    // without this one still on top.
                    dismiss()
                    callBack.onAgree()
                }
                findViewById<TextView>(R.id.tv_agreement_decline).setOnClickListener {
                    dismiss()
                    callBack.onDelay()
                }
            }
        }
        // Not cancelable: the back key and outside taps do nothing.
        dialog.setCancelable(false)
        dialog.show()
    }
}
