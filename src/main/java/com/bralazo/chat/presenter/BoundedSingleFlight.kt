/*
 * Shares one lazily started Deferred among concurrent callers of the same key, running each block
 * in the given scope and refusing new keys once capacity keys are in flight. The map and every
 * entry's consumer count are touched only under the map's lock, and an entry leaves the map when
 * its task completes or its final waiter departs early.
 */
package com.bralazo.chat.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class BoundedSingleFlight<K, V>(
    private val capacity: Int,
    private val scope: CoroutineScope
) {
    private val entries = HashMap<K, Entry<V>>()

    suspend fun await(key: K, block: suspend () -> V): V? {
        val entry = synchronized(entries) {
            entries[key]?.also { it.consumers += 1 } ?: run {
                // A full map yields null only for a new key; callers joining an existing key are
                // still admitted.
                if (entries.size >= capacity) return null
                val created = Entry(
                    task = scope.async(start = CoroutineStart.LAZY) { block() }
                )
                entries[key] = created
                created.consumers = 1
                created.task.invokeOnCompletion {
                    synchronized(entries) {
                        // The identity check keeps a newer entry stored under the same key from
                        // being removed.
                        if (entries[key] === created) entries.remove(key)
                    }
                }
                created
            }
        }
        entry.task.start()
        try {
            return entry.task.await()
        } finally {
            // The last caller to leave before the task completes cancels it.
            var shouldCancel = false
            synchronized(entries) {
                entry.consumers -= 1
                if (entry.consumers == 0 && !entry.task.isCompleted) shouldCancel = true
                if (shouldCancel && entries[key] === entry) entries.remove(key)
            }
            if (shouldCancel) entry.task.cancel()
        }
    }

    fun cancelWhere(predicate: (K) -> Boolean) {
        val tasks = synchronized(entries) {
            entries.keys.filter(predicate).mapNotNull { k -> entries.remove(k)?.task }
        }
        // Entries leave the map before their tasks are cancelled, so later callers for these keys
        // start fresh tasks.
        tasks.forEach { it.cancel() }
    }

    fun size(): Int = synchronized(entries) { entries.size }

    class Entry<V>(val task: Deferred<V>, var consumers: Int = 0)
}
