/*
 * Formats numbers for display using BigDecimal, so rounding works on decimal digits rather than on
 * binary doubles.
 */
package cn.calravio.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字显示格式
 */
object NumberFormatUtils {

    /**
     * 一万及以上以 "w" 为单位，保留一位小数（向下取），如 12345 -> 1.2w，20000 -> 2w
     */
    @JvmStatic
    fun fomatNumberW(number: Long): String {
        // Values below 10000, negatives included, are printed unchanged.
        if (number < 10000) return number.toString()
        // DOWN truncates: 19999 gives 1.9999, which is cut to 1.9. stripTrailingZeros turns 2.0
        // into 2.
        return BigDecimal(number).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
            .stripTrailingZeros().toPlainString() + "w"
    }

    /**
     * 保留两位小数，如 6.0 -> 6.00
     */
    @JvmStatic
    fun formatPointTwo2(number: Double): String =
        BigDecimal(number.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
