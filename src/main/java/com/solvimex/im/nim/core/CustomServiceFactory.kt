/*
 * Returns a new IMCustomServiceImpl each time invoke is called.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.core.impl.IMCustomServiceImpl

internal object CustomServiceFactory : () -> IMCustomServiceImpl {
    override fun invoke(): IMCustomServiceImpl {
        return IMCustomServiceImpl()
    }
}
