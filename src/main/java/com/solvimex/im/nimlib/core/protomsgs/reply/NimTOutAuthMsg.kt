/*
 * Marker NimImplReplyMsg with no state; only its type carries meaning.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

class NimTOutAuthMsg: NimImplReplyMsg {
}
