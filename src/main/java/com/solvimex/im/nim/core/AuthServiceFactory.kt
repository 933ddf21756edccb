/*
 * Supplies a new AuthServiceImpl each time invoke is called.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.core.impl.AuthServiceImpl

internal object AuthServiceFactory : () -> AuthServiceImpl {
    override fun invoke(): AuthServiceImpl {
        return AuthServiceImpl()
    }
}
