/*
 * Marks the given probe as failed with reason "write_failure".
 */
package com.solvimex.im.nimlib.core

internal suspend fun reportWriteFailure(probe: NimTcpClient.RealtimeProbe) {
  NimTcpClient.onRealtimeProbeFailed(probe, "write_failure")
}
