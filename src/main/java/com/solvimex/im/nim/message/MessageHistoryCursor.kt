package com.solvimex.im.nim.message

/**
 * Cursor metadata for paging remote message history.
 */
data class MessageHistoryCursor(
    val sendTime: Long,
    val messageId: String
) {
    init {
        // A blank messageId throws IllegalArgumentException, so every cursor points at a named
        // message.
        require(messageId.isNotBlank())
    }
}
