/*
 * Asks the user to confirm revoking the user agreement. "Sure" calls the optional listener and
 * then closes the dialog. "Cancel" only closes it.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import app.util.setOnClick
import com.cytaria.clear.thunder.R

/**
 * Asks whether to revoke the user agreement; "sure" tells the listener, then closes.
 */
class DeleteUserDialog(context: Context) : BaseDialog(context) {

    /**
     * May stay null, and "sure" still closes the dialog.
     */
    var sureListener: OnSureListener? = null

    interface OnSureListener {
        fun onClickSure()
    }

    override val layoutId: Int
        get() = R.layout.dialog_delete_user
    override val showAnimator: AnimatorSet?
        get() = null
    /**
     * With no dismiss animator, BaseDialog.dismiss closes the window at once.
     */
    override val dismissAnimator: AnimatorSet?
        get() = null
    override val widthRatio: Float
        get() = 0.8f

    override fun initView() {
        findViewById<TextView>(R.id.tv_delete_sure).setOnClick {
            // The listener is called before the dialog closes.
            sureListener?.onClickSure()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_delete_cancel).setOnClick {
            dismiss()
        }
    }
}
