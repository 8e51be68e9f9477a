/*
 * Lets any view take a Kotlin lambda as its click handler by wrapping the lambda in ClickListener.
 */
package app.util

import android.view.View
import app.theme.core.store.app.ClickListener

fun View.setOnClick(listener: (View) -> Unit) = setOnClickListener(ClickListener(listener))
