/*
 * Collects feedback text and optional contact details, then hands them to FeedbackViewModel as a
 * FeedbackqBean. The submit button checks only that the content is not empty. Any value that
 * feedbackState emits afterwards shows a success toast and closes the screen.
 */
package com.cytaria.clear.thunder.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cytaria.clear.thunder.R
import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.ui.base.BaseqActivity
import com.cytaria.clear.thunder.util.StatusBarUtil
import com.cytaria.clear.thunder.util.ToastUtils
import com.cytaria.clear.thunder.vm.FeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sends the user's feedback and contact to the server; closes once the server has taken it.
 */
class FeedbackqActivity : BaseqActivity() {

    /**
     * Koin creates the view model lazily on first access and keeps it for this activity across
     * configuration changes.
     */
    private val feedbackViewModel: FeedbackViewModel by viewModel()

    override fun setLayoutId(): Int {
        return R.layout.q_activity_feedback
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_feedback_top))
        findViewById<ImageView>(R.id.iv_feedback_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_feedback_submit).setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "   " is rejected with a
            // toast.
            val content = findViewById<EditText>(R.id.et_feedback_content).text.toString().trim()
            // The contact is optional: an empty string is sent as it is.
            val contact = findViewById<EditText>(R.id.et_feedback_contact).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
            } else {
                feedbackViewModel.getFeedback(FeedbackqBean(content, contact))
            }
        }
    }

    override fun initData() {
        // The emitted value is ignored. Any emission counts as success, shows the toast and
        // finishes the activity. The observer is registered in initData, after initView has wired
        // the button.
        feedbackViewModel.feedbackState.observe(this, Observer {
            ToastUtils.showShort("提交成功")
            finish()
        })
    }
}
