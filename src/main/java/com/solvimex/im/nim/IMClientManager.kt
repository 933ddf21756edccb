package com.solvimex.im.nim

/**
 * Holds the single process-wide IMClient, created lazily and thread-safely on first access.
 */
object IMClientManager {
    val instance: IMClient by lazy {
        IMClient()
    }
}
