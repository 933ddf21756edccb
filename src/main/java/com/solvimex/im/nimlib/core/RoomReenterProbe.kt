/*
 * Probes the realtime connection under the room_reenter tag, passing both flags as true.
 */
package com.solvimex.im.nimlib.core

internal class RoomReenterProbe {
    suspend operator fun invoke() {
        NimTcpClient.probeRealtimeConnection("room_reenter", true, true)
    }
}
