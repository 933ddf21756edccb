/*
 * Tracks a privacy switch's saved value alongside an in-flight change. begin records the target
 * and marks it pending; confirm then adopts the target, or rollback restores the saved value.
 */
package cn.calravio.usercenter.activity

internal class PrivacySwitchState {
    var committed = false
        private set
    var target = false
        private set
    var pending = false
        private set
    var revision = 0L
        private set

    val displayedValue: Boolean
        get() = if (pending) target else committed

    fun initialize(value: Boolean) {
        committed = value
        target = value
    }

    fun applyLoadedValue(value: Boolean) {
        // Ignored once any begin has run, so a late load cannot overwrite the user's change.
        if (revision == 0L && !pending) {
            initialize(value)
        }
    }

    fun canInteract(initialStateReady: Boolean): Boolean = initialStateReady && !pending

    fun begin(targetValue: Boolean) {
        target = targetValue
        pending = true
        revision++
    }

    fun confirm() {
        committed = target
        pending = false
    }

    fun rollback() {
        target = committed
        pending = false
    }
}
