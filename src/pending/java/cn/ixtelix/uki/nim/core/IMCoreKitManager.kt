/*
 * Holds the process-wide IMCoreKit, created lazily on first access.
 */
package cn.ixtelix.uki.nim.core

object IMCoreKitManager {

    val instance : IMCoreKit by lazy {
        IMCoreKit()
    }
}
