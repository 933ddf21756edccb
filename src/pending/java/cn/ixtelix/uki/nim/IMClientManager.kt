/*
 * Holds the process-wide IMClient, created lazily on first access.
 */
package cn.ixtelix.uki.nim

object IMClientManager {

    val instance : IMClient by lazy {
        IMClient()
    }
}
