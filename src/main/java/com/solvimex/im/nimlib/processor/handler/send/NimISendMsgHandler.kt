package com.solvimex.im.nimlib.processor.handler.send

import com.solvimex.im.nimlib.NimMessage

interface NimISendMsgHandler {

    /**
     * @return true when this handler took the message
     */
    fun execute(message: NimMessage): Boolean
}
