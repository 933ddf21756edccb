/*
 * Forwards the call to NimTcpClient's foreground probe owner update.
 */
package com.solvimex.im.nimlib.core

fun setAppForegroundConnectionProbe() {
    NimTcpClient.updateAppForegroundProbeOwner()
}
