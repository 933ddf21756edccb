/*
 * Passport service callback that logs in again with the captured uid and token, with the retry
 * flag set. It does so only when the service is not longing and both the connection generation and
 * the desired account still equal the ones captured when the callback was created.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.framework.passport.PassportConnService

internal class EnsureConnectionCallback(private val expectedGeneration: Long, private val expectedAccount: String, private val uid: Long, private val token: String) : (PassportConnService) -> Unit {
    override fun invoke(service: PassportConnService) {
        val currentAccount = NimTcpClient.desiredAccount
        val canRetry = !service.isLonging()
                && expectedGeneration == NimTcpClient.connectionGeneration.get()
                && expectedAccount == currentAccount
        if (canRetry) {
            NimTcpClient.login(uid, token, true)
        }
    }
}
