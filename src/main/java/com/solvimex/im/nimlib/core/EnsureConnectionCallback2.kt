/*
 * Same retry guard as a passport service callback. It calls NimTcpClient.login with retry true for
 * the captured uid and token, but only if the service is not longing and neither the connection
 * generation nor the desired account has changed since creation.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.framework.passport.PassportConnService

internal class EnsureConnectionCallback2(private val expectedGeneration: Long, private val expectedAccount: String, private val uid: Long, private val token: String) : (PassportConnService) -> Unit {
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
