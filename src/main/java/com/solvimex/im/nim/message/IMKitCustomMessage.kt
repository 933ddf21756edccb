/*
 * A plain message whose type code is chosen by the caller rather than fixed.
 */
package com.solvimex.im.nim.message

class IMKitCustomMessage(type: String, conversationId: String) : IMKitMessage(type, conversationId)
