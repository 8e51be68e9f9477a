/*
 * Declares the Koin graph. The data source and the three repositories are singletons shared by all
 * callers. The view models are created per owner through Koin's viewModel factory.
 */
package com.cytaria.clear.thunder.app

import app.repository.FeedbackRepository
import app.repository.MainRepository
import app.repository.SplashRepository
import app.thunder.repository.datasource.RemoteqDataSource
import com.cytaria.clear.thunder.vm.BatteryViewModel
import com.cytaria.clear.thunder.vm.FeedbackViewModel
import com.cytaria.clear.thunder.vm.MainViewModel
import com.cytaria.clear.thunder.vm.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app's Koin graph: one data source, its repositories and the view models. */
val appModule = module {
    // A single means one instance for the whole app, so every repository gets the same data
    // source.
    single { RemoteqDataSource() }
    // Each get() resolves the constructor argument from this graph by its type.
    single { MainRepository(get()) }
    single { FeedbackRepository(get()) }
    single { SplashRepository(get()) }
    // viewModel entries tie each instance to its activity's or fragment's ViewModel store, so it
    // outlives rotation.
    viewModel { MainViewModel(get()) }
    viewModel { FeedbackViewModel(get()) }
    viewModel { SplashViewModel(get()) }
    // androidApplication() needs the Android context given to Koin at startup.
    viewModel { BatteryViewModel(androidApplication()) }
}
