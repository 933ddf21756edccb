/*
 * When the action is still current, reloads conversation data through the presenter and updates
 * the empty view. If conversations remain, it then reloads the pinned ones in the view lifecycle
 * scope.
 */
package com.bralazo.chat.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class PinnedClickAction(
    private val currentAction: () -> Boolean,
    private val fragment: ConversationFragment,
) : () -> Unit {
    override fun invoke() {
        if (!currentAction()) return
        fragment.prestener?.loadConversationData { _ ->
            val empty = fragment.shouldShowConversationEmpty()
            fragment.showEmpty(empty, "pinned_reload")
            if (!empty) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.reloadPinnedConversations()
                }
            }
        }
    }
}
