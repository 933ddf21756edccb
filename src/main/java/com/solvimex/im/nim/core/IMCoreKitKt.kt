/*
 * Prepares an outgoing message for dispatch by filling in its send time, direction, id and scene,
 * and decides whether a conversation type gets an outgoing message table.
 */
@file:JvmName("IMCoreKitKt")

package com.solvimex.im.nim.core

import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.realTimestamp
import com.solvimex.im.nimlib.NimMessage

/**
 * Returns false and leaves the message untouched when account is empty, sender differs from
 * account or receiver is null or empty; otherwise sendTs values of 0 or less and missing ids are
 * filled from the providers.
 */
internal fun prepareOutgoingMessage(
    message: IMKitMessage,
    account: String,
    conversationSceneFrom: Int,
    sequenceProvider: () -> String = { NimMessage.createSequence() },
    timestampProvider: () -> Long = { realTimestamp },
): Boolean {
    if (account.isEmpty() || message.sender != account || message.receiver.isNullOrEmpty()) {
        return false
    }
    if (message.sendTs <= 0) {
        message.sendTs = timestampProvider()
    }
    message.direct = if (message.sender == account) 1 else 2
    if (message.messageId.isNullOrEmpty()) {
        message.messageId = sequenceProvider()
    }
    message.sceneFrom = conversationSceneFrom
    return true
}

/**
 * ROOM is the only type that gets no table.
 */
internal fun shouldCreateOutgoingMessageTable(conversationType: ConversationType): Boolean =
    conversationType != ConversationType.ROOM
