/*
 * Sends a feedback bean through the repository off the main thread and passes the string from a
 * successful result on to observers.
 */
package com.cytaria.clear.thunder.vm

import androidx.lifecycle.MutableLiveData
import app.repository.FeedbackRepository
import com.cytaria.clear.thunder.bean.FeedbackqBean
import com.cytaria.clear.thunder.bean.base.ResultData
import com.cytaria.clear.thunder.vm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the feedback repository and feedbackState; getFeedback sets feedbackState on success.
 */
class FeedbackViewModel(val feedbackqRepository: FeedbackRepository) : BaseViewModel() {

    val feedbackState = MutableLiveData<String>()

    fun getFeedback(bean: FeedbackqBean) {
        launchUI {
            // The repository call runs on Dispatchers.IO, and its result is handled only after
            // withContext returns.
            val grandResult = withContext(Dispatchers.IO) {
                feedbackqRepository.feedback(bean)
            }
            // Non-success results are dropped, so feedbackState keeps its old value and observers
            // are not notified.
            when (grandResult) {
                is ResultData.Success -> {
                    feedbackState.value = grandResult.data
                }
                else -> {}
            }
        }
    }
}
