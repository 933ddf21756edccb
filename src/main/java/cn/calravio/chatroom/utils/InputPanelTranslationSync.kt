/*
 * Moves the input views up with the soft keyboard by setting translationY to minus the IME height
 * above the navigation bar. An insets animation callback on the decor view syncs on every
 * animation frame, and a window-focus listener, added at most once per decor view through a view
 * tag, re-reads the root insets when focus returns. A sync leaves translation unchanged while the
 * emoji panel is visible and resets it to zero when the first view is null or not visible.
 */
package cn.calravio.chatroom.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import cn.calravio.chatroom.R

fun installImeTranslationSync(
    decorView: View,
    emojiPanel: View?,
    vararg translatedViews: View?
) {
    ViewCompat.setWindowInsetsAnimationCallback(
        decorView,
        object : WindowInsetsAnimationCompat.Callback(
            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
        ) {
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                syncInputPanelTranslation(insets, emojiPanel, *translatedViews)
                // Insets pass through unchanged so that nothing is consumed.
                return insets
            }
        }
    )

    // Re-sync the translation from the DecorView insets when the window regains focus.
    val focusSyncTag = R.id.tag_room_ime_focus_sync
    // The tag marks an installed listener; a repeat call still replaces the animation callback but
    // adds no second focus listener.
    if (decorView.getTag(focusSyncTag) != null) return
    val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (!hasFocus) return@OnWindowFocusChangeListener
        ViewCompat.requestApplyInsets(decorView)
        // Read the root insets after the next layout pass.
        decorView.post {
            ViewCompat.getRootWindowInsets(decorView)?.let {
                syncInputPanelTranslation(it, emojiPanel, *translatedViews)
            }
        }
    }
    decorView.viewTreeObserver
        .addOnWindowFocusChangeListener(focusListener)
    decorView.setTag(focusSyncTag, focusListener)
}

fun syncInputPanelTranslation(
    insets: WindowInsetsCompat,
    emojiPanel: View?,
    vararg translatedViews: View?
) {
    if (emojiPanel?.visibility == View.VISIBLE) return
    val firstTranslatedView = translatedViews.firstOrNull()
    // Only the first view decides visibility; the others follow it.
    if (firstTranslatedView == null || firstTranslatedView.visibility != View.VISIBLE) {
        setInputPanelTranslation(0f, *translatedViews)
        return
    }
    // E.g. IME bottom 900 and navigation bar 120 give 780 and translationY -780; with the IME
    // hidden the difference is negative and clamps to 0.
    val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    setInputPanelTranslation(
        -keyboardHeight.coerceAtLeast(0).toFloat(),
        *translatedViews
    )
}

fun setInputPanelTranslation(translationY: Float, vararg translatedViews: View?) {
    translatedViews.forEach { view ->
        view ?: return@forEach
        // Cancel any running view animation first so it cannot overwrite the value set here.
        view.animate().cancel()
        view.translationY = translationY
    }
}
