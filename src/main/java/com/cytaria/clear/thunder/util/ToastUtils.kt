/*
 * Shows a short toast through the app-wide context, so no activity is needed.
 */
package com.cytaria.clear.thunder.util

import android.widget.Toast
import com.cytaria.clear.thunder.app.MyqApplication

object ToastUtils {
    fun showShort(text: CharSequence) {
        Toast.makeText(MyqApplication.CONTEXT, text, Toast.LENGTH_SHORT).show()
    }
}
