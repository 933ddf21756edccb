/*
 * Keeps a per-account reference count of conversations currently open, so retention cleanup can
 * skip them. Every read and write goes through commitLock. Because commitIfInactive runs the
 * caller's commit under that same lock, a conversation cannot be entered between the activity
 * check and the commit.
 */
package com.solvimex.im.nim.data

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ChatRetentionActiveConversations {
    private val accounts = ConcurrentHashMap<String, ConcurrentHashMap<String, AtomicInteger>>()
    private val commitLock = Any()

    fun commitIfInactive(
        account: String,
        conversationId: String,
        commit: () -> Unit
    ): Boolean = synchronized(commitLock) {
        // A missing account or conversation counts as zero, so unknown conversations are treated
        // as inactive and committed.
        val active = accounts[account]?.get(conversationId)?.get() ?: 0
        if (active > 0) {
            false
        } else {
            commit()
            true
        }
    }

    fun enter(account: String, conversationId: String) {
        if (account.isBlank() || conversationId.isBlank()) return
        synchronized(commitLock) {
            // Repeated enter calls stack: two enters need two leaves before the conversation
            // becomes inactive.
            accounts.getOrPut(account) { ConcurrentHashMap() }
                .getOrPut(conversationId) { AtomicInteger() }
                .incrementAndGet()
        }
    }

    fun isActive(account: String, conversationId: String): Boolean = synchronized(commitLock) {
        (accounts[account]?.get(conversationId)?.get() ?: 0) > 0
    }

    fun leave(account: String, conversationId: String) {
        synchronized(commitLock) {
            // Leaving an account that has no entries is a no-op.
            val conversations = accounts[account] ?: return
            val activeCount = conversations[conversationId]
            if (activeCount != null && activeCount.decrementAndGet() <= 0) {
                conversations.remove(conversationId)
            }
            if (conversations.isEmpty()) {
                // The two-argument remove drops the account only while it still maps to this same
                // emptied map.
                accounts.remove(account, conversations)
            }
        }
    }

    fun snapshot(account: String): Set<String> = synchronized(commitLock) {
        accounts[account]?.keys?.toSet().orEmpty()
    }
}
