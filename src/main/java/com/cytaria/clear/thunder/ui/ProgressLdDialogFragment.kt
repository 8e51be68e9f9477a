/*
 * A spinner dialog with a message. show() stores the message string resource and the cancel flag,
 * then adds the fragment synchronously. onViewCreated then puts that message into the layout's
 * text view.
 */
package com.cytaria.clear.thunder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cytaria.clear.thunder.R

/**
 * A spinner with a message, shown by BaseqActivity.showProgressDialog.
 */
class ProgressLdDialogFragment : DialogFragment() {

    /**
     * Holds 0 until show() sets it. onViewCreated reads it.
     */
    @StringRes
    private var message: Int = 0

    companion object {
        fun newInstance(): ProgressLdDialogFragment = ProgressLdDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme, and only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.q_fragment_progress_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message field was set by show() before the fragment was added, so it is already in
        // place here.
        view.findViewById<TextView>(R.id.tv_progress_message).setText(message)
    }

    fun show(fm: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        this.message = message
        isCancelable = cancelable
        // showNow commits at once, so isAdded is true when this returns.
        // BaseqActivity.dismissProgressDialog depends on that.
        showNow(fm, "progress_dialog")
    }
}
