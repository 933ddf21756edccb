package com.solvimex.im.nimlib

/**
 * Control notification from the server, posted on the EventBus.
 */
class NimControlMsg {
    var opId: String = ""
    var dateFormat: String = ""

    override fun toString(): String {
        return "NimControlMsg(opId='$opId', dateFormat='$dateFormat')"
    }
}
