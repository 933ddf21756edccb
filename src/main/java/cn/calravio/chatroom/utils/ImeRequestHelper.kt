/*
 * Shows the soft keyboard only once the window holds focus. If there is no decor view or it
 * already has focus, a request is posted on the focus view; otherwise a window-focus listener is
 * added to the decor view, a fallback check runs after 250 ms and the listener is removed after
 * 1.5 s. The shared requested flag lets only the first of these paths act: it removes the
 * listener, focuses the view, shows the IME on the next frame, and after 120 ms reads the insets
 * and retries once if the IME is still hidden.
 */
package cn.calravio.chatroom.utils

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.calravio.common.kpswitch.util.KPSwitchConflictUtil

private const val WINDOW_FOCUS_LISTENER_TIMEOUT_MS = 1_500L
private const val WINDOW_FOCUS_FALLBACK_DELAY_MS = 250L
private const val OEM_RETRY_DELAY_MS = 120L

fun showKeyboardWhenWindowFocused(
    window: Window?,
    panelLayout: View?,
    focusView: View?
) {
    if (panelLayout == null || focusView == null) return
    val decorView = window?.decorView
    // Shared by the focus listener and both delayed callbacks, so requestKeyboard proceeds at most
    // once per call of this function.
    var requested = false
    var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    // Clears focusListener even when the observer is no longer alive, so later calls return at
    // once and the listener is never removed twice.
    fun removeFocusListener(view: View?) {
        val listener = focusListener ?: return
        if (
            view != null &&
            view.viewTreeObserver.isAlive
        ) {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(listener)
        }
        focusListener = null
    }

    fun verifyKeyboardShown(anchor: View, editText: View?, panel: View) {
        // A null second view passes this check; only a view that exists and lacks window focus
        // stops the retry.
        if (!anchor.isAttachedToWindow || editText?.hasWindowFocus() == false) return
        // Missing root insets count as a hidden IME, which leads to the retry below.
        val imeVisible = ViewCompat.getRootWindowInsets(anchor)
            ?.isVisible(WindowInsetsCompat.Type.ime())
            ?: false
        if (imeVisible) return
        // Retry once while the IME is still not visible.
        KPSwitchConflictUtil.showKeyboard(panel, anchor)
        ViewCompat.getWindowInsetsController(anchor)
            ?.show(WindowInsetsCompat.Type.ime())
    }

    fun showKeyboardAfterLayout(anchor: View, editText: View, panel: View?) {
        if (!anchor.isAttachedToWindow) return
        KPSwitchConflictUtil.showKeyboard(editText, anchor)
        ViewCompat.getWindowInsetsController(anchor)
            ?.show(WindowInsetsCompat.Type.ime())
        // Schedules the single inset check that decides whether to retry.
        anchor.postDelayed({ verifyKeyboardShown(anchor, panel, editText) }, OEM_RETRY_DELAY_MS)
    }

    fun requestKeyboard(anchor: View, decor: View?, editText: View) {
        // Also skips a view that has left the window, leaving requested false so a later path may
        // still try.
        if (requested || !anchor.isAttachedToWindow) return
        requested = true
        removeFocusListener(decor)
        anchor.isFocusable = true
        anchor.isFocusableInTouchMode = true
        anchor.requestFocus()
        // Show the IME on the next frame, after the focus change.
        anchor.post {
            showKeyboardAfterLayout(anchor, editText, decor)
        }
    }

    // With no decor view there is no focus to wait for, so the request is only posted to run after
    // the current frame.
    if (decorView == null || decorView.hasWindowFocus()) {
        focusView.post {
            requestKeyboard(focusView, decorView, panelLayout)
        }
        return
    }

    val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus) {
            requestKeyboard(focusView, decorView, panelLayout)
        }
    }
    focusListener = listener
    decorView.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    // Fallback after 250 ms for the case where the window already has focus but no focus-change
    // callback arrives.
    focusView.postDelayed({
        if (!requested && decorView.hasWindowFocus()) {
            requestKeyboard(focusView, decorView, panelLayout)
        }
    }, WINDOW_FOCUS_FALLBACK_DELAY_MS)
    // Drop the focus listener if window focus never arrives.
    focusView.postDelayed({
        removeFocusListener(decorView)
    }, WINDOW_FOCUS_LISTENER_TIMEOUT_MS)
}
