/*
 * Looks up a host's IP through the HTTP DNS manager, running the call on the IO dispatcher.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.nimlib.core.manager.NimHttpDnsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveHttpDnsIp(manager: NimHttpDnsManager, host: String): String =
  withContext(Dispatchers.IO) {
    manager.getHttpDnsIp(host)
  }
