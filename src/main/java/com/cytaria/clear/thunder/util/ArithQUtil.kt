/*
 * Runs double arithmetic through BigDecimal built from each value's decimal string, so results
 * match decimal math.
 */
package com.cytaria.clear.thunder.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Decimal arithmetic on doubles without binary rounding noise. */
object ArithQUtil {
    /**
     * Going through toString makes BigDecimal take 0.1 as written, not its longer binary
     * expansion, so 0.1 × 3 gives 0.3.
     */
    fun mul(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()

    fun sub(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()

    /**
     * Keeps 10 decimal places, rounding half up, so 1.0 / 3.0 gives 0.3333333333. A zero divisor
     * throws ArithmeticException.
     */
    fun div(v1: Double, v2: Double): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), 10, RoundingMode.HALF_UP).toDouble()

    /**
     * Rounds half up at the given scale, so round(2.345, 2) gives 2.35.
     */
    fun round(v: Double, scale: Int): Double = BigDecimal(v.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
}
