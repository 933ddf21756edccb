/*
 * Suspends the passport connection for a NimTcpClient request, but only while the generation
 * counter and account captured by the caller still match the client's current values, so a late
 * request from an earlier connection attempt does nothing; an optional callback then receives the
 * suspended service.
 */
package com.solvimex.im.nimlib.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager

fun NimTcpClient.suspendPassportConnectionAsync1(
    expectedGeneration: Long,
    expectedAccount: String,
    reason: String,
    onlyIfLoggedIn: Boolean,
    afterSuspend: ((PassportConnService) -> Unit)? = null
) {
    if (expectedGeneration != NimTcpClient.connectionGeneration.get() ||
        expectedAccount != NimTcpClient.desiredAccount
    ) {
        LogUtils.i(
            "Nim-Login",
            "ignore stale passport suspend reason=$reason expected=$expectedAccount current=${NimTcpClient.desiredAccount}"
        )
        return
    }
    val passportConnService = PassportManager.getService(PassportConnService::class)
    // With onlyIfLoggedIn set and passport not logged in, nothing is suspended and afterSuspend is
    // not run.
    if (onlyIfLoggedIn && !passportConnService.isLogin()) {
        return
    }
    LogUtils.w("Nim-Login", "suspend passport connection reason=$reason account=$expectedAccount")
    passportConnService.suspend()
    afterSuspend?.invoke(passportConnService)
}
