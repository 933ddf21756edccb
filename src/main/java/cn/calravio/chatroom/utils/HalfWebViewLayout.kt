/*
 * Computes pixel heights for a half-screen web view: the view's height from a width-to-height
 * ratio string, and the screen space left over once content and navigation are subtracted.
 */
package cn.calravio.chatroom.utils

import java.math.BigDecimal

object HalfWebViewLayout {
    private val defaultRatio = BigDecimal("1.416")

    fun heightPx(rawRatio: String?, screenWidth: Int, screenHeight: Int): Int {
        val ratioText = rawRatio?.takeIf { it.length <= 64 }?.trim()
        // A null, over-long, non-numeric, non-finite or non-positive ratio falls back to 1.416;
        // e.g. "1.5" at width 720 and height 1600 gives 1080, default gives 1019.52, clamped to
        // 1..1600 and truncated to 1019.
        val ratio = ratioText
            ?.toDoubleOrNull()
            ?.takeIf { it.isFinite() && it > 0.0 }
            ?.let { ratioText?.toBigDecimalOrNull() ?: defaultRatio }
            ?: defaultRatio
        val safeScreenWidth = screenWidth.coerceAtLeast(1)
        val maxHeight = screenHeight.coerceAtLeast(1)
        return ratio
            .multiply(BigDecimal(safeScreenWidth))
            .coerceIn(BigDecimal.ONE, BigDecimal(maxHeight))
            .toInt()
    }

    /**
     * Subtracts in Long so large inputs cannot overflow; negative sizes count as zero, e.g. 2000 -
     * 1200 - 100 = 700, while 1000 - 1200 clamps to 0.
     */
    fun outsideHeightPx(
        screenHeight: Int,
        contentHeight: Int,
        navigationHeight: Int = 0
    ): Int = (screenHeight.toLong() - contentHeight.coerceAtLeast(0) - navigationHeight.coerceAtLeast(0))
        .coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
}
