/*
 * Creates a fresh IMEventDispatcher each time it is invoked.
 */
package com.solvimex.im.nim.core

internal object EventDispatcherFactory : () -> IMEventDispatcher {
    override fun invoke(): IMEventDispatcher {
        return IMEventDispatcher()
    }
}
