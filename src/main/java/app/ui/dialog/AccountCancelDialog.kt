/*
 * A confirmation dialog for cancelling an account: the constructor's mode decides which title,
 * button label and warning text initView puts into the layout, with part of the warning shown in
 * red through HTML markup. Tapping the confirm view calls the optional callback and then
 * dismisses, while cancel only dismisses. Set callback before the user can tap, since it is read
 * at click time.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.text.Html
import app.util.setOnClick
import com.cytaria.clear.thunder.R
import kotlinx.android.synthetic.main.dialog_account_cancel.*

/**
 *des 注销账号
 **/
class AccountCancelDialog(context: Context, private var mode: Int) : BaseDialog(context) {

    var callback : ClickCallback? = null
    interface ClickCallback{
        fun onClickAgree()
    }
    override val layoutId: Int
        get() = R.layout.dialog_account_cancel
    override val showAnimator: AnimatorSet?
        get() = null
    override val dismissAnimator: AnimatorSet?
        get() = null
    override val widthRatio: Float
        get() = 0.8f

    override fun initView() {
        // Mode 1 gives the final confirmation wording; any other value, including 0, gets the
        // first warning wording.
        when(mode){
            1-> {
                tv_sure.text = "确定"
                tv_title.text = "确认注销"
                tv_content.text = Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息</font>，一旦删除将不可恢复，请确认是否注销")
            }
            else-> {
                tv_sure.text = "注销"
                tv_title.text = "注销提示"
                tv_content.text = Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理")
            }
        }

        tv_sure.setOnClick {
            callback?.onClickAgree()
            dismiss()
        }

        tv_cancel.setOnClick {
            dismiss()
        }
    }
}
