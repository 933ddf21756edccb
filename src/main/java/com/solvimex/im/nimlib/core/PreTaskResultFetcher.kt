/*
 * Runs the optional pre-send task carried by a chat send message and returns its result.
 */
package com.solvimex.im.nimlib.core

import com.solvimex.im.nimlib.NimPreTaskResult
import com.solvimex.im.nimlib.core.protomsgs.send.NimBaseSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg

internal suspend fun fetchPreTaskResult(message: NimBaseSendMsg): NimPreTaskResult? {
    // Returns null without running anything when no preTask is set.
    return (message as NimChatSendMsg).preTask?.invoke()
}
