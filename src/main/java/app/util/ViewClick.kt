package app.util

import android.view.View
import app.theme.core.store.app.MainRepository

fun View.setOnClick(listener: (View) -> Unit) = setOnClickListener(MainRepository(listener))
