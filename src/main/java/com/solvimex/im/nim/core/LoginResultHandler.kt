/*
 * Continues a login once the local database reports whether it is ready. It acts only while the
 * kit's generation and context account still equal those captured for this login.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.core.config.LoginInfo
import com.solvimex.im.nim.core.imlib.NimlibImpl
import com.solvimex.im.nim.listener.SimpleResultFuture

/** 本地数据库就绪后继续登录；账号已切换时忽略结果 */
internal class LoginResultHandler(
    private val loginGeneration: Long,
    private val kit: IMCoreKit,
    private val account: String,
    private val callback: SimpleResultFuture<LoginInfo>?,
    private val loginInfo: LoginInfo

) : (Boolean) -> Unit {

    override fun invoke(databaseReady: Boolean) {
        // On a mismatch the result is dropped and the callback is not notified.
        if (loginGeneration != kit.accountGeneration.get() || kit.imContext?.account != account) {
            return
        }
        if (!databaseReady) {
            // A database that is not ready logs the context out and fails the callback, which may
            // be null.
            kit.imContext?.logout()
            callback?.getCallback()?.onException(IllegalStateException("IM local database is not ready"))
            return
        }
        // The observer handler is set before login is started.
        kit.nimCore?.setObserverHandler(kit.messageHandler)
        kit.nimCore?.login(loginInfo)
    }
}
