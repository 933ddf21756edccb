/*
 * Maps request ids to sync contexts in a size-capped map with every method synchronized; take
 * removes the entry it returns, so each registration can be taken at most once.
 */
package com.solvimex.im.nimlib.processor.handler

class NimSyncRequestRegistry(
    private val maxSize: Int = 64
) {
    private val requests = object : LinkedHashMap<String, NimSyncRequestContext>() {
        override fun removeEldestEntry(
            eldest: MutableMap.MutableEntry<String, NimSyncRequestContext>?
        ): Boolean {
            // A put that pushes size past maxSize evicts the oldest inserted entry, e.g. the 65th
            // registration with the default 64.
            return size > maxSize
        }
    }

    @Synchronized
    fun clear() {
        requests.clear()
    }

    @Synchronized
    fun register(requestId: String, context: NimSyncRequestContext) {
        // Empty request ids or accounts are silently dropped.
        if (requestId.isEmpty() || context.account.isEmpty()) return
        requests[requestId] = context
    }

    @Synchronized
    fun remove(requestId: String) {
        requests.remove(requestId)
    }

    @Synchronized
    fun size(): Int = requests.size

    @Synchronized
    fun take(requestId: String): NimSyncRequestContext? {
        return requests.remove(requestId)
    }
}
