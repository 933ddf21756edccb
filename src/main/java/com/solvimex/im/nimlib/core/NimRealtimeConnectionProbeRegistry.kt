/*
 * Maps owner ids to the account each probes for, with every method synchronized on the instance;
 * blank ids and blank or "0" accounts are rejected.
 */
package com.solvimex.im.nimlib.core

internal class NimRealtimeConnectionProbeRegistry {
    private val owners = hashMapOf<String, String>()

    @Synchronized
    fun acquire(ownerId: String, account: String): Boolean {
        if (ownerId.isBlank() || account.isBlank() || account == "0") return false
        // True only when the owner is new or moves to a different account; acquiring the same
        // account again returns false.
        return owners.put(ownerId, account) != account
    }

    @Synchronized
    fun clear() {
        owners.clear()
    }

    @Synchronized
    fun hasOwnerFor(account: String): Boolean {
        if (account.isBlank() || account == "0") return false
        return owners.containsValue(account)
    }

    @Synchronized
    fun isEmpty(): Boolean = owners.isEmpty()

    @Synchronized
    fun release(ownerId: String): Boolean {
        if (ownerId.isBlank()) return false
        return owners.remove(ownerId) != null
    }

    @Synchronized
    fun retainAccount(account: String) {
        // Keeps only owners bound to exactly this account.
        owners.entries.removeAll { it.value != account }
    }

    @Synchronized
    fun size(): Int = owners.size
}
