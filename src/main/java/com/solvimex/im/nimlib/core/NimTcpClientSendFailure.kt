/*
 * Marks the given probe as failed with reason "send_exception".
 */
package com.solvimex.im.nimlib.core

internal suspend fun reportSendException(probe: NimTcpClient.RealtimeProbe) {
  NimTcpClient.onRealtimeProbeFailed(probe, "send_exception")
}
