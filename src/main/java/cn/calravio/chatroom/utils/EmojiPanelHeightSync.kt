/*
 * Keeps an emoji panel the same height as the on-screen keyboard, using window insets. A view tag
 * records that a real keyboard height has been seen. syncEmojiPanelHeight reads the insets and the
 * tag and derives a fallback height. resolveEmojiPanelHeight then picks the final value, which is
 * written into the panel's layout params.
 */
package cn.calravio.chatroom.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import cn.calravio.chatroom.R
import cn.calravio.common.kpswitch.util.KeyboardUtil

private val EMOJI_PANEL_HEIGHT_SYNCED_KEY = R.id.tag_emoji_panel_ime_height

/**
 * The IME inset includes the navigation bar, so that bar is subtracted first. For example,
 * imeBottom 900 and navigationBarBottom 130 give 770. When the keyboard is hidden, a measured
 * current height is kept over the fallback.
 */
internal fun resolveEmojiPanelHeight(
    imeBottom: Int,
    navigationBarBottom: Int,
    fallbackHeight: Int,
    currentHeight: Int,
    hasMeasuredImeHeight: Boolean,
): Int {
    val visibleImeHeight = (imeBottom - navigationBarBottom).coerceAtLeast(0)
    return when {
        visibleImeHeight > 0 -> visibleImeHeight
        hasMeasuredImeHeight && currentHeight > 0 -> currentHeight
        else -> fallbackHeight
    }
}

internal fun syncEmojiPanelHeight(
    panel: View?,
    insets: WindowInsetsCompat?,
) {
    if (panel == null) return

    val imeBottom = insets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
    val navigationBarBottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    val hasMeasuredImeHeight = panel.getTag(EMOJI_PANEL_HEIGHT_SYNCED_KEY) == true
    val keyboardHeight = (imeBottom - navigationBarBottom).coerceAtLeast(0)
    val currentHeight = panel.layoutParams?.height ?: 0
    // KeyboardUtil's stored height is used only before any keyboard height has been measured.
    // After that, the panel keeps its last height.
    val fallbackHeight =
        if (keyboardHeight == 0 && !hasMeasuredImeHeight) {
            KeyboardUtil.getValidPanelHeight(panel.context)
        } else {
            currentHeight
        }

    val targetHeight =
        resolveEmojiPanelHeight(
            imeBottom = imeBottom,
            navigationBarBottom = navigationBarBottom,
            fallbackHeight = fallbackHeight,
            currentHeight = currentHeight,
            hasMeasuredImeHeight = hasMeasuredImeHeight,
        )

    // The tag is set only after the target is resolved, so the first measured call itself uses the
    // live keyboard height.
    if (keyboardHeight > 0) {
        panel.setTag(EMOJI_PANEL_HEIGHT_SYNCED_KEY, true)
    }

    // A zero target or an unchanged height skips reassigning layoutParams, which avoids triggering
    // another layout. A panel without layout params is left unchanged.
    if (targetHeight > 0 && panel.layoutParams?.height != targetHeight) {
        panel.layoutParams =
            panel.layoutParams?.apply {
                height = targetHeight
            }
    }
}
