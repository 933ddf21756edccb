/*
 * Converts design sizes to pixels for encounter room layouts. When the activity is landscape, or
 * portrait on a large screen, the default hwOffsetV2 result is capped by a scale based on the room
 * content width. roomWidth finds the hosting Activity and returns null when no scaling applies,
 * and seat and stage then return hwOffsetV2 unchanged.
 */
package cn.calravio.chatroom.encounte

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.extension.hwOffsetV2
import com.blankj.utilcode.util.ScreenUtils

object EncounterLayoutSize {

    // 向上查找 Activity,取房间内容宽度
    private fun roomWidth(context: Context): Int? {
        var ctx: Context = context
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached;
        // anything other than an Activity makes this return null.
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        val a = ctx as? Activity ?: return null

        // 横屏,或大屏竖屏 (smallestWidth>=720dp 且不是模拟器竖屏) → 按房间内容宽度缩放
        //  其余情况返回 null,使用默认 hwOffsetV2
        val cfg = a.resources.configuration
        val isPortrait = cfg.orientation == Configuration.ORIENTATION_PORTRAIT
        val needScale = cfg.orientation == Configuration.ORIENTATION_LANDSCAPE
            || (isPortrait && cfg.smallestScreenWidthDp >= 720
                && !AdaptiveWindow.isEmulatorPortrait(a))
        if (!needScale) return null
        // The decorView width is 0 before the first layout pass, so the full screen width is used
        // until then.
        val availableWidth = a.window.decorView.width
            .takeIf { it > 0 }
            ?: ScreenUtils.getScreenWidth()
        val roomW = AdaptiveWindow
            .roomContentWidthPx(a, availableWidth)
        return if (roomW > 0) roomW else null
    }

    // 座位类: 按 房间宽度 / 375 线性缩放,且不超过 hwOffsetV2 的结果
    fun seat(context: Context, size: Int): Int {
        val base = hwOffsetV2(size)
        val roomW = roomWidth(context) ?: return base
        // Example: size 20 with roomW 750 gives 20 * 750 / 375 = 40 px, and the smaller of that
        // and |base| is kept; the sign is put back afterwards so negative offsets scale the same
        // way.
        val scaled = (kotlin.math.abs(size).toFloat() * roomW / 375f).toInt()
        val sign = if (size < 0) -1 else 1
        return sign * minOf(kotlin.math.abs(base), scaled)
    }

    // 舞台类: 按 房间宽度 / 375 线性缩放,且不超过 hwOffsetV2 的结果
    fun stage(context: Context, size: Int): Int {
        val base = hwOffsetV2(size)
        val roomW = roomWidth(context) ?: return base
        val scaled = (kotlin.math.abs(size).toFloat() * roomW / 375f).toInt()
        val sign = if (size < 0) -1 else 1
        return sign * minOf(kotlin.math.abs(base), scaled)
    }
}
