package cn.calravio.usercenter.activity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The privacy switches of the settings: a pending change shows, a failure rolls back, a late load can't undo it. */
class PrivacySwitchStateTest {
    @Test
    fun pendingChangeShowsThenRollsBackAndLateLoadIsIgnored() {
        val state = PrivacySwitchState()
        state.applyLoadedValue(true)
        assertTrue(state.displayedValue)
        assertTrue(state.canInteract(initialStateReady = true))

        state.begin(false)
        assertFalse(state.displayedValue)
        assertFalse(state.canInteract(initialStateReady = true))

        state.rollback()
        assertTrue(state.displayedValue)

        state.begin(false)
        state.confirm()
        state.applyLoadedValue(true)
        assertFalse(state.displayedValue)
    }
}
