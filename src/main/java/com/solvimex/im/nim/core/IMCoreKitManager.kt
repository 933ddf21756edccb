/*
 * Holds one process-wide IMCoreKit, created lazily on first access.
 */
package com.solvimex.im.nim.core

object IMCoreKitManager {
    val instance: IMCoreKit by lazy { IMCoreKit() }
}
