/*
 * Serializable IMKitMessage with code "303" carrying display text and a TTL.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitTextSayHelloMessage(conversationId: String) : IMKitMessage("303", conversationId), Serializable{

    var showText : String? = ""
    var TTL : Int? = 0
}
