/*
 * Holds the main repository and an updateResult LiveData that nothing in this class writes to.
 */
package com.cytaria.clear.thunder.vm

import androidx.lifecycle.MutableLiveData
import app.repository.MainRepository
import com.cytaria.clear.thunder.bean.UpdateqBean
import com.cytaria.clear.thunder.vm.base.BaseViewModel

class MainViewModel(val mainqRepository: MainRepository) : BaseViewModel() {

    val updateResult = MutableLiveData<UpdateqBean>()

}
