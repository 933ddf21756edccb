/*
 * Calls the supplied Boolean callback with false when invoked, whatever the state.
 */
package com.solvimex.im.nim.data

internal class P2PConversationFalseCallback(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
            override fun invoke() {
                callback(false)
            }
    }
