package com.cytaria.clear.thunder.view

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import support.ui.view.widget.anim.NumberEndListener
import support.ui.view.widget.anim.NumberValueListener
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A text view that counts from a start number to an end number. The number keeps as many
 * decimals as the end value has: "23.5" counts in tenths, "100" in whole numbers.
 * The listeners read the fields below, so they are plain Java fields.
 */
class NumberAnimTextView : AppCompatTextView {

    @JvmField
    var prefixString: String = ""

    @JvmField
    var postfixString: String = ""

    @JvmField
    var numberEnd: String = ""

    @JvmField
    var endListener: AnimEndCallback? = null

    private var duration: Long = 2000

    private var scale = 0

    interface AnimEndCallback {
        fun onEndListener()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setPostfixString(postfix: String) {
        postfixString = postfix
    }

    fun setOnEndLisenter(callback: AnimEndCallback) {
        endListener = callback
    }

    fun setNumberString(end: String) {
        setNumberString("0", end)
    }

    fun setNumberRange(start: String, end: String) {
        setNumberString(start, end)
    }

    fun setNumberAnim(start: String, end: String) {
        setNumberString(start, end)
    }

    /**
     * Starts the count right away; the postfix and the end callback may be set afterwards,
     * since the listeners read them on each frame and at the end.
     */
    fun setNumberString(start: String, end: String) {
        numberEnd = end
        val endNumber = BigDecimal(end)
        scale = endNumber.scale().coerceAtLeast(0)
        val animator = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(start), endNumber)
        animator.duration = duration
        animator.addUpdateListener(NumberValueListener(this))
        animator.addListener(NumberEndListener(this))
        animator.start()
    }

    fun format(number: BigDecimal): String {
        return number.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    private class BigDecimalEvaluator : TypeEvaluator<BigDecimal> {
        override fun evaluate(fraction: Float, startValue: BigDecimal, endValue: BigDecimal): BigDecimal {
            return startValue.add(endValue.subtract(startValue).multiply(BigDecimal(fraction.toDouble())))
        }
    }
}
