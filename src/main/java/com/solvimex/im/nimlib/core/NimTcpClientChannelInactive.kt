/*
 * Re-sends login when the passport connection service calls back, if the callback still matches
 * the client's current generation and desired account.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.NimOnEventObserver

internal class NimTcpClientChannelInactive(
  private val newGeneration: Long,
  private val passportAccount: String
  ) : (PassportConnService) -> Unit {
  override fun invoke(it: PassportConnService) {
    if (it.isLonging()) {
      return
    }
    // A mismatch means the callback belongs to an older connection or account, so it is dropped.
    if (newGeneration != NimTcpClient.connectionGeneration.get() || NimTcpClient.desiredAccount != passportAccount) {
      return
    }
    // 鉴权已通过，重新登陆
    if (NimTcpClient.mChannel?.let { channel -> channel.isActive && NimTcpClient.mConnectState == NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY } == true) {
      PassportManager.getService(PassportInfoService::class).let { passportInfoService ->
        NimTcpClient.login(passportInfoService.getUid(), passportInfoService.token, true)
      }
    }
  }
}
