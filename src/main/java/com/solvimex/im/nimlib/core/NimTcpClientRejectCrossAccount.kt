/*
 * Fails a send by reporting the original message to the event observer with the account-changed
 * error code.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage

internal fun rejectCrossAccount(original: NimMessage) {
  NimConfig.eventObserver().onEventSendMsgFail(
    original,
    MessageLocalError.SEND_MSG_ACCOUNT_CHANGED.code
  )
}
