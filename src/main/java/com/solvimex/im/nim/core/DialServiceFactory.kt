/*
 * Builds a new DialServiceImpl on every invoke.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.core.impl.DialServiceImpl

internal object DialServiceFactory : () -> DialServiceImpl {
    override fun invoke(): DialServiceImpl {
        return DialServiceImpl()
    }
}
