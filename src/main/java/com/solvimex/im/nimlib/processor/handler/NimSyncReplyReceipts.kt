/*
 * Keeps a bounded, insertion-ordered set of marked request ids, with every method synchronized on
 * the instance.
 */
package com.solvimex.im.nimlib.processor.handler

class NimSyncReplyReceipts(
    private val capacity: Int = 128
) {
    private val requests = LinkedHashMap<String, Unit>()

    @Synchronized
    fun clear() {
        requests.clear()
    }

    @Synchronized
    fun contains(requestId: String): Boolean {
        return requests.containsKey(requestId)
    }

    @Synchronized
    fun mark(requestId: String) {
        if (requestId.isEmpty()) return
        requests[requestId] = Unit
        // Re-marking an id keeps its old position, so any overflow evicts the earliest-inserted
        // ids first.
        while (requests.size > capacity) {
            requests.remove(requests.keys.first())
        }
    }
}
