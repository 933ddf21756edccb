/*
 * Empty marker type shared by base replies and wrapped outgoing chat messages.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

interface NimImplReplyMsg
