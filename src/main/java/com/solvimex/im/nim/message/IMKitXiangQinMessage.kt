/*
 * Extension message built with code "314"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

class IMKitXiangQinMessage(conversationId: String) : IMKitExtensionMessage(conversationId,"314") {
}
