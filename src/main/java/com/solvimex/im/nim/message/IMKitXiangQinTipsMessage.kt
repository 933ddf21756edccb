/*
 * Extension message built with code "315"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

class IMKitXiangQinTipsMessage(conversationId: String) :  IMKitExtensionMessage(conversationId,"315") {
}
