/*
 * Holds events in four stores and hands them out in batches: priority, business and display lanes,
 * plus one pending entry per snapshot key. A queue-wide byte budget bounds the stores, as do a
 * display count cap and a cap on the combined priority and business depth. When room runs out,
 * display entries are trimmed or dropped, and other offers wait. Each entry is stamped with the
 * generation it was offered under. After reset or close, waiting offers fail, and isSuperseded
 * lets the consumer discard stale entries that were already polled. take suspends on a conflated
 * channel until an offer signals new work.
 */
package cn.calravio.chatroom.chat

import java.util.ArrayDeque
import kotlinx.coroutines.channels.Channel

class RoomEventQueue<T>(
    private val businessCapacity: Int = 256,
    private val displayCapacity: Int = 500,
    private val byteCapacity: Long = 8 * 1024 * 1024
) {
    /**
     * sequence comes from a queue-wide counter that only grows, so isSuperseded can order entries
     * that share a snapshot key.
     */
    data class Entry<T>(
        val value: T,
        val generation: Long,
        val sequence: Long,
        val queuedAt: Long,
        val key: String?,
        val bytes: Long
    )

    data class Batch<T>(val generation: Long, val entries: List<Entry<T>>)

    private val lock = Object()
    private val priority = ArrayDeque<Entry<T>>()
    private val business = ArrayDeque<Entry<T>>()
    private val display = ArrayDeque<Entry<T>>()
    /**
     * snapshots keeps only the newest pending entry per key. latestSnapshot still remembers that
     * entry's sequence after poll removes it, and it admits at most 16 distinct keys until reset.
     */
    private val snapshots = LinkedHashMap<String, Entry<T>>()
    private val latestSnapshot = HashMap<String, Long>()
    private val available = Channel<Unit>(Channel.CONFLATED)
    private var generation = 0L
    private var sequence = 0L
    private var queuedBytes = 0L
    private var droppedDisplay = 0L
    private var mergedSnapshots = 0L
    private var closed = false

    fun offer(
        value: T,
        expectedGeneration: Long,
        now: Long,
        bytes: Long,
        isPriority: Boolean,
        isDisplay: Boolean,
        snapshotKey: String? = null,
        allowWait: Boolean = true,
        isCurrent: () -> Boolean
    ): Boolean = synchronized(lock) {
        // Zero or negative sizes count as one byte, so every queued entry adds to queuedBytes.
        var sizeBytes = bytes.coerceAtLeast(1)
        while (true) {
            // This is re-checked on every pass, so a reset or close during a wait makes the offer
            // fail.
            if (closed || expectedGeneration != generation || !isCurrent()) return false
            val currentSnapshot = snapshotKey?.let { snapshots[it] }
            // A seventeenth distinct key cannot be stored, so that entry gets a null key and goes
            // to an ordinary lane.
            val canStoreKey = snapshotKey != null &&
                (snapshotKey in latestSnapshot || latestSnapshot.size < 16)
            val busyCount = priority.size + business.size
            // The bytes of the snapshot being replaced are freed by the merge, so they are not
            // counted. For example, with an 8 MiB budget, 8 MiB queued and a 2 MiB snapshot
            // replacing 1 MiB, oldest display entries go until at least 1 MiB is freed or none
            // remain.
            while (display.isNotEmpty() && (
                    (isDisplay && display.size >= displayCapacity) ||
                        queuedBytes - (currentSnapshot?.bytes ?: 0) + sizeBytes > byteCapacity
                )) {
                queuedBytes -= display.removeFirst().bytes
                droppedDisplay += 1
            }
            if ((canStoreKey || isDisplay || busyCount < businessCapacity) &&
                (queuedBytes - (currentSnapshot?.bytes ?: 0) + sizeBytes <= byteCapacity || queuedBytes == 0L)
            ) {
                sequence += 1
                val entry = Entry(value, expectedGeneration, sequence, now, snapshotKey.takeIf { canStoreKey }, sizeBytes)
                when {
                    canStoreKey && entry.key != null -> {
                        if (currentSnapshot != null) {
                            queuedBytes -= currentSnapshot.bytes
                            mergedSnapshots += 1
                        }
                        // Re-putting an existing key keeps its original position in the
                        // LinkedHashMap's iteration order, so a merged snapshot is not pushed
                        // behind newer keys.
                        snapshots[entry.key] = entry
                        latestSnapshot[entry.key] = entry.sequence
                    }
                    isDisplay -> display.addLast(entry)
                    isPriority -> priority.addLast(entry)
                    else -> business.addLast(entry)
                }
                queuedBytes += sizeBytes
                available.trySend(Unit)
                break
            }
            // Display events that don't fit are dropped; business events and
            // snapshots wait for room instead.
            if (isDisplay) {
                droppedDisplay += 1
                break
            }
            if (!allowWait) return false
            try {
                // wait releases the lock. The next pass runs after poll, reset or close calls
                // notifyAll, or after 50 ms.
                lock.wait(50)
            } catch (error: InterruptedException) {
                Thread.currentThread().interrupt()
                return false
            }
        }
        true
    }

    fun poll(limit: Int): Batch<T> = synchronized(lock) {
        val out = ArrayList<Entry<T>>(limit)
        val iterator = snapshots.entries.iterator()
        // Snapshots are taken first, at most 16 per batch.
        while (iterator.hasNext() && out.size < minOf(limit, 16)) {
            val entry = iterator.next().value
            out += entry
            queuedBytes -= entry.bytes
            iterator.remove()
        }
        fun appendFrom(deque: ArrayDeque<Entry<T>>, share: Int) {
            repeat(minOf(share, limit - out.size, deque.size)) {
                out += deque.removeFirst()
                queuedBytes -= out.last().bytes
            }
        }
        // Each lane first gets its own share of the batch; the remaining room
        // is then filled in priority, business, display order.
        appendFrom(priority, maxOf(1, limit / 2))
        appendFrom(business, maxOf(0, limit * 4 / 5 - out.size))
        appendFrom(display, maxOf(1, limit / 5))
        appendFrom(priority, limit)
        appendFrom(business, limit)
        appendFrom(display, limit)
        // Wakes offers that are waiting for freed room or depth.
        lock.notifyAll()
        Batch(generation, out)
    }

    fun reset(newGeneration: Long) {
        synchronized(lock) {
            // sequence and the drop and merge counters survive a reset, so sequences stay ordered
            // across generations.
            generation = newGeneration
            priority.clear()
            business.clear()
            display.clear()
            snapshots.clear()
            latestSnapshot.clear()
            queuedBytes = 0
            lock.notifyAll()
        }
    }

    fun isSuperseded(entry: Entry<T>): Boolean = synchronized(lock) {
        // A snapshot is superseded once a later entry with its key has been offered, even if the
        // older one was already polled.
        entry.generation != generation || (entry.key != null && latestSnapshot[entry.key]?.let { it > entry.sequence } == true)
    }

    fun hasPending(): Boolean = synchronized(lock) {
        priority.isNotEmpty() || business.isNotEmpty() || display.isNotEmpty() || snapshots.isNotEmpty()
    }

    fun close() {
        synchronized(lock) {
            closed = true
            // synchronized is reentrant, so reset runs under the lock this method already holds.
            reset(generation + 1)
            available.close()
            lock.notifyAll()
        }
    }

    fun stats(): Map<String, String> = synchronized(lock) {
        mapOf(
            "business_depth" to "${priority.size + business.size}",
            "display_depth" to "${display.size}",
            "snapshot_depth" to "${snapshots.size}",
            "queued_bytes" to "$queuedBytes",
            "display_trimmed" to "$droppedDisplay",
            "snapshots_merged" to "$mergedSnapshots"
        )
    }

    suspend fun take(limit: Int): Batch<T> {
        while (true) {
            val batch = poll(limit)
            if (batch.entries.isNotEmpty()) return batch
            // The conflated channel keeps one pending signal, so an offer made between the poll
            // and this receive is not missed. After close, receive throws once the queue is empty.
            available.receive()
        }
    }
}
