/*
 * An account cancellation dialog whose text comes entirely from its layout, so initView only wires
 * the clicks. Confirm calls the optional callback and then dismisses, and cancel only dismisses.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.content.Context
import app.util.setOnClick
import com.cytaria.clear.thunder.R
import kotlinx.android.synthetic.main.dialog_cancel_account.*

class CancelAccountDialog(mContext: Context) : BaseDialog(mContext) {

    var callback: ClickCallback? = null

    interface ClickCallback {
        fun onClickAgree()
    }

    override val widthRatio: Float
        get() = 0.8f
    override val layoutId: Int
        get() = R.layout.dialog_cancel_account

    override val showAnimator: AnimatorSet?
        get() = null

    override val dismissAnimator: AnimatorSet?
        get() = null


    override fun initView() {

        tv_sure.setOnClick {
            // A null callback is skipped, so confirming still closes the dialog.
            callback?.onClickAgree()
            dismiss()
        }

        tv_cancel.setOnClick {
            dismiss()
        }
    }
}
