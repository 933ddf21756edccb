/*
 * Callback that tells the configured event observer the login failed with the invalid uid/token
 * auth error.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.nimlib.AuthLocalError
import com.solvimex.im.nimlib.NimConfig

internal object NimTcpClientLoginFailed : () -> Unit {
  override fun invoke() {
    NimConfig.eventObserver().onEventLoginFailed(AuthLocalError.AUTH_FAIL_UID_TOKEN_INVALID.code, AuthLocalError.AUTH_FAIL_UID_TOKEN_INVALID.msg)
  }
}
