/*
 * Receives a splash repository but keeps no reference to it.
 */
package com.cytaria.clear.thunder.vm

import app.repository.SplashRepository
import com.cytaria.clear.thunder.vm.base.BaseViewModel

class SplashViewModel(splashqRepository: SplashRepository) : BaseViewModel()
