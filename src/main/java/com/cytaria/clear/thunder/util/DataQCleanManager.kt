/*
 * Turns a byte count into short text by dividing by 1024 until the value fits a unit, then
 * rounding to two decimals.
 */
package com.cytaria.clear.thunder.util

import java.math.BigDecimal
import java.math.RoundingMode

object DataQCleanManager {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** A byte count as text with two decimals, e.g. 1536.0 -> "1.50KB". */
    fun getFormatSize(size: Double): String {
        var value = size
        var unit = 0
        // Stops at TB, so 2048 TB gives "2048.00TB"; values under 1024, negatives included, stay
        // in bytes.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
