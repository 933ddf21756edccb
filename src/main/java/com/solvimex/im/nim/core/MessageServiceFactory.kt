/*
 * Produces a new MessageServiceImpl per invoke.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.core.impl.MessageServiceImpl

internal object MessageServiceFactory : () -> MessageServiceImpl {
    override fun invoke(): MessageServiceImpl {
        return MessageServiceImpl()
    }
}
