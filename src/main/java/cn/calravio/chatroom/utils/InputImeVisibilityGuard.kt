/*
 * Tracks one input request with two flags: onInputRequested opens it, onImeShown marks the IME as
 * seen, and onInputDismissed clears both.
 */
package cn.calravio.chatroom.utils

/** Tracks whether the IME has been shown since the current input request. */
class InputImeVisibilityGuard {
    private var inputRequested = false
    private var imeShownForCurrentRequest = false

    fun onInputRequested(imeAlreadyVisible: Boolean = false) {
        inputRequested = true
        imeShownForCurrentRequest = imeAlreadyVisible
    }

    fun onImeShown() {
        if (inputRequested) imeShownForCurrentRequest = true
    }

    fun onInputDismissed() {
        inputRequested = false
        imeShownForCurrentRequest = false
    }

    /**
     * True only between a request and the first IME show, e.g. request then hide before any show
     * returns true.
     */
    fun shouldKeepInputWhenImeHidden(): Boolean =
        inputRequested && !imeShownForCurrentRequest
}
