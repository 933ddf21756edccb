/*
 * Probes the realtime connection under the room_active tag, passing both flags as true.
 */
package com.solvimex.im.nimlib.core

internal class RoomActiveProbe {
    suspend operator fun invoke() {
        NimTcpClient.probeRealtimeConnection("room_active", true, true)
    }
}
