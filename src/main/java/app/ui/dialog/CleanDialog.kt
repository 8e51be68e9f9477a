/*
 * A prompt dialog whose type chooses one of three cleanup suggestions: phone speed-up, battery
 * saving or WeChat cleaning. Each suggestion gets its own icon, loaded into the submit view
 * through Glide, and a tap on that view opens the matching activity and then dismisses. The close
 * view dismisses for every type. The constructor keeps the context for Glide and for starting
 * activities.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.ui.home.BatteryQOptActivity
import com.cytaria.clear.thunder.ui.home.PhoneQSpeedActivity
import com.cytaria.clear.thunder.ui.home.WeQChatAnimActivity
import kotlinx.android.synthetic.main.dialog_clean.*

class CleanDialog : BaseDialog {
    var type: Int? = -1
    // Set only by the constructor, and the !! calls below depend on it being non-null.
    private var context : Context?
    private var intent : Intent? = null

    constructor(context: Context, type: Int) : super(context) {
        this.context = context
        this.type = type
    }

    override val layoutId: Int = R.layout.dialog_clean
    override val showAnimator: AnimatorSet?
        get() = null
    override val dismissAnimator: AnimatorSet?
        get() = null
    override val widthRatio: Float
        get() = 0.8f

    override fun initView() {
        iv_push_cancle.setOnClickListener {
            dismiss()
        }
        // A type other than 1, 2 or 3 leaves the texts and icon as the layout defines them and
        // gives the submit view no listener, so only the close view responds.
        when(type){
            1 -> {
                Glide.with(context!!).load(R.drawable.ic_main_item_te1).into(tv_submit_te)
                tv_title.text =  "手机加速"
                tv_content.text = "内存空间严重不足"
                tv_submit_te.setOnClickListener {
                    intent = Intent(context, PhoneQSpeedActivity::class.java)
                    context!!.startActivity(intent)
                    dismiss()
                }
            }
            2 -> {
                Glide.with(context!!).load(R.drawable.ic_main_item_te2).into(tv_submit_te)
                tv_title.text =  "超强省电"
                tv_content.text = "电量消耗过快"
                tv_submit_te.setOnClickListener {
                    intent = Intent(context, BatteryQOptActivity::class.java)
                    context!!.startActivity(intent)
                    dismiss()
                }
            }
            3 -> {
                Glide.with(context!!).load(R.drawable.ic_main_item_te3).into(tv_submit_te)
                tv_title.text =  "微信专清"
                tv_content.text = "手机垃圾太多"
                tv_submit_te.setOnClickListener {
                    intent = Intent(context, WeQChatAnimActivity::class.java)
                    context!!.startActivity(intent)
                    dismiss()
                }
            }
        }
    }
}
