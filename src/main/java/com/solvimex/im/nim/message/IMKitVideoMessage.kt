/*
 * Media message built with kind "video"; it adds nothing to IMKitMediaMessage.
 */
package com.solvimex.im.nim.message

class IMKitVideoMessage(conversationId: String) : IMKitMediaMessage("video", conversationId)
