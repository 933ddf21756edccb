/*
 * A callback over deletion lists that does nothing with the deletions it receives.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.ChatRetentionDeletion

internal object RetentionDeletionCallback : ((List<ChatRetentionDeletion>) -> Unit) {
    override fun invoke(deletions: List<ChatRetentionDeletion>) = Unit
}
