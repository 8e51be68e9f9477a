/*
 * Gives the app's dialogs one setup path. onCreate drops the title bar, inflates the subclass's
 * layout, clears the window background and sizes the width from widthRatio, then calls initView.
 * show starts the optional show animation once the window is up. dismiss either closes at once or
 * plays the dismiss animation and closes when it ends.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

/**
 * Base of the app's dialogs: the subclass names its layout, its width as a share of the screen
 * width, optional show/dismiss animations, and binds its views in initView.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    abstract val layoutId: Int
    abstract val showAnimator: AnimatorSet?
    abstract val dismissAnimator: AnimatorSet?
    abstract val widthRatio: Float

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before content is set, so this line comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
        // Makes the window background transparent, so only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is a share of the screen width: 1080 px at ratio 0.8 gives 864 px. The height
        // follows the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * widthRatio).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Runs after setContentView, so findViewById in subclasses finds the inflated views.
        initView()
    }

    override fun show() {
        super.show()
        // Starts after super.show, so the animation runs on a window that is already showing.
        showAnimator?.start()
    }

    override fun dismiss() {
        val animator = dismissAnimator
        if (animator == null) {
            super.dismiss()
            return
        }
        // The window closes only when the animation ends, so it stays on screen while the
        // animation plays.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                closeNow()
            }
        })
        animator.start()
    }

    /**
     * Calling dismiss() from the listener would start the dismiss animation again, so this goes
     * straight to Dialog.dismiss.
     */
    private fun closeNow() {
        super.dismiss()
    }
}
