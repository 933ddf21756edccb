/*
 * Asks NimTcpClient for a realtime connection probe tagged with the given reason.
 */
package com.solvimex.im.nimlib.core

internal suspend fun requestConnectionLivenessProbe(reason: String) {
  NimTcpClient.probeRealtimeConnection(
    reason,
    true,
    false
  )
}
