package com.solvimex.im.nim.message

import java.io.Serializable

/**
 * tips提示消息
 */
class IMKitClickTipsMessage(conversationId: String) : IMKitMessage("152", conversationId), Serializable
