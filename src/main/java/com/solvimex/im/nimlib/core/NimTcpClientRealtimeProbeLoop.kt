/*
 * Probes the realtime connection every ten seconds while the scope stays active.
 */
package com.solvimex.im.nimlib.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun refreshRealtimeProbeLoopLocked(scope: CoroutineScope) {
  while (scope.isActive) {
    // The first probe goes out only after a full interval.
    delay(10000L)
    NimTcpClient.probeRealtimeConnection(
      "active_periodic",
      false,
      true
    )
  }
}
