/*
 * Creates a new ConversationServiceImpl on each invoke, exposed as a zero-argument function.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.core.impl.ConversationServiceImpl

internal object ConversationServiceFactory : () -> ConversationServiceImpl {
    override fun invoke(): ConversationServiceImpl {
        return ConversationServiceImpl()
    }
}
