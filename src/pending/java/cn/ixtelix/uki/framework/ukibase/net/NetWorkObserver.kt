/*
 * Callback through which NetworkManager reports each connectivity change with its computed type.
 */
package cn.ixtelix.uki.framework.ukibase.net

interface NetWorkObserver {
    fun netStateChange(networkType: NetworkManager.NetworkType)
}
