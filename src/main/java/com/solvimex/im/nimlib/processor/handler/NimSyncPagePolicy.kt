package com.solvimex.im.nimlib.processor.handler

/**
 * Sync is cursor-driven. Equal or backwards cursors must terminate even when
 * the wire says more=true.
 */
internal object NimSyncPagePolicy {
    /**
     * For example, with more=true, requested 100 and next 100, this returns false, so a repeated
     * cursor cannot loop forever.
     */
    fun canContinue(
        more: Boolean,
        requestedSequence: Long,
        nextSequence: Long
    ): Boolean = more && nextSequence > requestedSequence

    /**
     * Never lowers the sequence. An empty page, or a page of older sequences, returns
     * currentSequence.
     */
    fun maxSequence(currentSequence: Long, pageSequences: Iterable<Long>): Long {
        var maxSeq = currentSequence
        for (sequence in pageSequences) {
            if (sequence > maxSeq) maxSeq = sequence
        }
        return maxSeq
    }
}
