package com.cytaria.clear.thunder.vm

import androidx.lifecycle.MutableLiveData
import app.repository.FeedbackRepository
import com.cytaria.clear.thunder.vm.base.BaseViewModel

/**
 * Holds the feedback repository and feedbackState; this class sets no value itself.
 */
class FeedbackViewModel(val feedbackqRepository: FeedbackRepository) : BaseViewModel() {

    val feedbackState = MutableLiveData<String>()

}
