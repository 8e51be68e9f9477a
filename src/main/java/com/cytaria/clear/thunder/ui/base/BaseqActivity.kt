/*
 * Base activity whose onCreate applies the theme, inflates the subclass's layout, locks portrait,
 * registers with XIActivityUtil and sets up the status bar. It then calls initView and initData in
 * that order. One lazily created progress dialog fragment is shared by the show and dismiss calls.
 */
package com.cytaria.clear.thunder.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.cytaria.clear.thunder.ui.ProgressLdDialogFragment
import com.cytaria.clear.thunder.util.XIActivityUtil
import com.gyf.immersionbar.ImmersionBar

import app.theme.core.store.app.theme

abstract class BaseqActivity : AppCompatActivity() {

    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private lateinit var progressLdDialogFragment: ProgressLdDialogFragment

    open fun setSmartSnackBar() {

    }

    open fun initActivity(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData()
    }

    open fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window and the inflated views use this theme.
        setTheme(theme)
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        // If locking the orientation throws, the error is swallowed and setup continues.
        try {
            //屏幕为竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {

        }

        XIActivityUtil.INSTANCE.addActivity(this)

        initImmersionBar()
        setSmartSnackBar()
        // Runs last, after setContentView, so initView can look up views.
        initActivity(savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    fun showProgressDialog(@StringRes message: Int) {
        if (!::progressLdDialogFragment.isInitialized) {
            progressLdDialogFragment = ProgressLdDialogFragment.newInstance()
        }

        // Skipped while the fragment is already added, so repeated calls still show only one
        // dialog.
        if (!progressLdDialogFragment.isAdded) {
            progressLdDialogFragment.show(supportFragmentManager, message, false)
        }
    }

    fun dismissProgressDialog() {
        // Does nothing if no dialog was ever shown.
        if (::progressLdDialogFragment.isInitialized) {
            // Added at once by showNow, so a dismiss right after the show is not skipped.
            if (progressLdDialogFragment.isAdded) {
                progressLdDialogFragment.dismissAllowingStateLoss()
            }
        }
    }
}
