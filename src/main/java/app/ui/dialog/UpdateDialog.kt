/*
 * Shows a new-version notice built from the version id, notes and link it is given. "Update" opens
 * the link in whatever app handles it. When mustUpdate is true, the back key and outside taps no
 * longer close the dialog, "later" is hidden, and "update" leaves the dialog open.
 */
package app.ui.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.util.setOnClick
import com.cytaria.clear.thunder.R

/**
 * New version notice. "Update" opens the download link; a forced update hides "later" and cannot
 * be cancelled.
 */
class UpdateDialog(
    context: Context,
    private val versionId: String,
    private val versionBody: String,
    private val downloadUrl: String,
    private val mustUpdate: Boolean
) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.q_dialog_new_version
    override val showAnimator: AnimatorSet?
        get() = null
    override val dismissAnimator: AnimatorSet?
        get() = null
    override val widthRatio: Float
        get() = 0.8f

    override fun initView() {
        // When mustUpdate is true, back and outside taps do not close the dialog.
        setCancelable(!mustUpdate)
        // The version id follows a "V", so "1.3.0" shows as "V1.3.0".
        findViewById<TextView>(R.id.tv_version_title).text = "发现新版本 V$versionId"
        findViewById<TextView>(R.id.tv_version_body).text = versionBody
        val later = findViewById<TextView>(R.id.tv_version_later)
        // GONE takes "later" out of the layout entirely, so it cannot be tapped.
        later.visibility = if (mustUpdate) View.GONE else View.VISIBLE
        later.setOnClick { dismiss() }
        findViewById<TextView>(R.id.tv_version_update).setOnClick {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            // A forced update keeps the dialog showing, so it is still there when the user comes
            // back from the link.
            if (!mustUpdate) {
                dismiss()
            }
        }
    }
}
