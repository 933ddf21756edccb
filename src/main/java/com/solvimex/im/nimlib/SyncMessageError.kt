/*
 * Sync failure reasons, each pairing a distinct negative code with a message. The pair has the
 * same shape as the code and msg arguments of onEventSyncMessageFail.
 */
package com.solvimex.im.nimlib

enum class SyncMessageError(val code: Int, val msg: String) {
    SYNC_MSG_LAST_SEQ_EMPTY(-1, "last seq is empty"),
    SYNC_MSG_TIME_OUT(-2, "sync msg time out"),
    SYNC_MSG_ACCOUNT_CHANGED(-3, "sync account changed"),
    SYNC_MSG_SERVER_ERROR(-4, "sync server error"),
    SYNC_MSG_NO_PROGRESS(-5, "sync page made no progress"),
    SYNC_MSG_INVALID_STATE(-6, "sync account or login state invalid");
}
