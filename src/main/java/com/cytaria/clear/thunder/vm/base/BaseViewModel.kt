package com.cytaria.clear.thunder.vm.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Open base class for view models; implementing LifecycleObserver lets subclasses register with a
 * lifecycle owner.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    // Runs the block in viewModelScope, which is cancelled when the view model is cleared
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { block() }
}
