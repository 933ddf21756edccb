/*
 * Item-click callback for a message list, passing the clicked position and message.
 */
package com.bralazo.chat.listenter

import com.solvimex.im.nim.message.IMKitMessage

interface IMsgShareOnItemClickListener {
    fun onItemClick(position: Int, msg: IMKitMessage)
}
