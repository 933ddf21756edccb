/*
 * Base for decoded replies, with a frame receipt time that stays 0 until set.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

open class NimBaseReplyMsg : NimImplReplyMsg {
    var frameReceivedElapsedMs: Long = 0
}
