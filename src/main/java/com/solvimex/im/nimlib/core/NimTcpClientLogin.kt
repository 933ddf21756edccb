/*
 * Builds an auth message from the uid, token, device uuid and an encryption key from
 * NimCryptManager, then sends it through NimTcpClient.
 */
package com.solvimex.im.nimlib.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.core.protomsgs.send.NimAuthSendMsg

internal suspend fun sendLogin(
  uid: Long,
  token: String,
) {
  //登录包加密 K
  val k: ByteArray = NimCryptManager.getEncryptK1()
  val uuid = NimUuidHelper.getUuid()
  LogUtils.i("Nim-Login", "device id $uuid")
  NimTcpClient.sendMessage(
    NimAuthSendMsg(
      uid,
      token,
      uuid,
      k
    )
  )
}
