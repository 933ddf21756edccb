/*
 * Waits five seconds, then marks the given probe as failed with reason "timeout".
 */
package com.solvimex.im.nimlib.core

import kotlinx.coroutines.delay

internal suspend fun probeTimeout(probe: NimTcpClient.RealtimeProbe) {
  delay(5000L)
  NimTcpClient.onRealtimeProbeFailed(probe, "timeout")
}
