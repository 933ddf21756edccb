/*
 * Reports network quality to the event observer from two sources: network type changes from
 * NetworkManager and connection results from the connection listener. 2G, no network and unknown
 * are always reported as bad. Any other type is good only if the last connection attempt
 * succeeded. init must run before type changes are received.
 */
package cn.ixtelix.uki.nimlib.core

import cn.ixtelix.uki.framework.ukibase.net.NetWorkObserver
import cn.ixtelix.uki.framework.ukibase.net.NetworkManager
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.dispatcher.listener.NimConnResultListener

import com.blankj.utilcode.util.LogUtils

class NimNetQualityManager : NetWorkObserver, NimConnResultListener {
    /**
     * Starts false, so quality reads as bad until the first connectSuccess.
     */
    private var isConnected = false
    override fun netStateChange(networkType: NetworkManager.NetworkType) {
        LogUtils.F("Nim-Quality", "netStateChange $networkType")
        // The branch uses the network type read from NetworkManager at this moment, not the
        // networkType argument.
        when (NetworkManager.getNetworkType()) {
            NetworkManager.NetworkType.NETWORK_2G,
            NetworkManager.NetworkType.NETWORK_NO,
            NetworkManager.NetworkType.NETWORK_UNKNOWN -> {
                NimConfig.eventObserver().onEventNetQualityNotify(NimOnEventObserver.NetQuality.NET_BAD)
            }
            else -> {
                // The bad types were handled above, so this result depends only on isConnected.
                NimConfig.eventObserver().onEventNetQualityNotify(getCurNetQuality())
            }
        }
    }

    fun init() {
        NetworkManager.registerNetworkStateObserver(this)
    }

    fun getCurNetQuality(): NimOnEventObserver.NetQuality{
        return getNetQuality(NetworkManager.getNetworkType())
    }

    private fun getNetQuality(networkType: NetworkManager.NetworkType): NimOnEventObserver.NetQuality {
        when (networkType) {
            NetworkManager.NetworkType.NETWORK_2G,
            NetworkManager.NetworkType.NETWORK_NO,
            NetworkManager.NetworkType.NETWORK_UNKNOWN-> {
                return NimOnEventObserver.NetQuality.NET_BAD
            }
            else -> {
                if (isConnected) {
                    return NimOnEventObserver.NetQuality.NET_GOOD
                } else {
                    return NimOnEventObserver.NetQuality.NET_BAD
                }
            }
        }
    }

    override fun connectFail() {
        // Connection results notify at once, whatever the current network type is.
        isConnected = false
        LogUtils.F("Nim-Quality", "connectFail isConnected $isConnected")
        NimConfig.eventObserver()
                .onEventNetQualityNotify(NimOnEventObserver.NetQuality.NET_BAD)
    }

    override fun connectSuccess() {
        isConnected = true
        LogUtils.F("Nim-Quality", "connectSuccess isConnected $isConnected")
        NimConfig.eventObserver()
                .onEventNetQualityNotify(NimOnEventObserver.NetQuality.NET_GOOD)
    }
}
