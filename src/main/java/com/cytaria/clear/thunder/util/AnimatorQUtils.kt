/*
 * Holds a helper that spins a view endlessly at a steady speed.
 */
package com.cytaria.clear.thunder.util

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object AnimatorQUtils {
    /** Turns the view round and round until it is gone. */
    fun startAnimal(view: View) {
        // Turns one full revolution, 0 to 360 degrees, every 1500 ms.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        animator.duration = 1500
        animator.repeatCount = ValueAnimator.INFINITE
        // The linear interpolator keeps the speed constant, so there is no slow-down at each turn.
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
