/*
 * Updates the shared priority-blocked flag and acts only when its value flips.
 */
package com.galnoto.guoguo.message

internal val PriorityListener: (Boolean) -> Unit = { blocked ->
    if (MessageReminderManager.priorityBlocked != blocked) {
        MessageReminderManager.priorityBlocked = blocked
        // When blocked, resolving stops, each candidate is marked requiresUnread and the current
        // popup is removed. When unblocked, resolving restarts only for an allowed foreground
        // activity; otherwise popups are cleared.
        if (blocked) {
            MessageReminderManager.stopResolving()
            MessageReminderManager.candidates.forEach { it.requiresUnread = true }
            MessageReminderManager.removeCurrent()
        } else if (MessageReminderManager.isAllowed(MessageReminderManager.foregroundActivity?.get())) {
            MessageReminderManager.startResolver()
        } else {
            MessageReminderManager.clearPopups()
        }
    }
}
