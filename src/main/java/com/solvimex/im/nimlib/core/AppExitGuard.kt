/*
 * Holds a single volatile shutdown flag, so a write on one thread is seen by the others.
 */
package com.solvimex.im.nimlib.core

/**
 * 统一承接应用的退出状态。
 */
internal object AppExitGuard {
    @Volatile
    var shuttingDown = false
}
