/*
 * Derives a good/bad network-quality signal for the IM layer from the device network type and from
 * whether the IM TCP connection last succeeded or failed. Connection callbacks update that socket
 * flag, send a diagnostics report and notify NET_GOOD or NET_BAD at once. Network-change callbacks
 * arrive only after init() registers this observer. They report diagnostics, pass device
 * connectivity to the TCP client on a background scope and notify the recomputed quality.
 */
package com.solvimex.im.nimlib.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.imbase.net.NetWorkObserver
import com.solvimex.im.framework.imbase.net.NetworkManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimOnEventObserver.NetQuality
import com.solvimex.im.nimlib.dispatcher.listener.NimConnResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NimNetQualityManager : NetWorkObserver, NimConnResultListener {
    /**
     * IM socket state, written only by connectSuccess and connectFail; it starts false, so every
     * network type reads NET_BAD until a first successful connect.
     */
    private var isConnected: Boolean = false
    /**
     * With SupervisorJob, one failed recovery launch does not cancel later ones; the work runs on
     * Dispatchers.IO instead of the callback thread.
     */
    private val recoveryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Example: NETWORK_2G gives NET_BAD whatever the socket state; any type outside the listed
     * three gives NET_GOOD only while isConnected is true.
     */
    private fun getNetQuality(networkType: NetworkManager.NetworkType): NetQuality {
        return when (networkType) {
            NetworkManager.NetworkType.NETWORK_NO,
            NetworkManager.NetworkType.NETWORK_2G,
            NetworkManager.NetworkType.NETWORK_UNKNOWN,
            -> NetQuality.NET_BAD

            else -> {
                if (isConnected) NetQuality.NET_GOOD else NetQuality.NET_BAD
            }
        }
    }

    override fun connectFail() {
        isConnected = false
        LogUtils.i("Nim-Quality", "connectFail isConnected $isConnected")
        IMAccountDataDiagnostics.reportTransport(
            "network_quality",
            mapOf(
                "network_type" to NetworkManager.getNetworkType().typeName,
                "network_connected" to NetworkManager.isConnected().toString(),
                "im_socket_connected" to "false",
                "net_quality" to NetQuality.NET_BAD.name,
                "source" to "tcp_connect_fail"
            )
        )
        // Notifies NET_BAD directly, without consulting the network type, because the socket just
        // failed.
        NimConfig.eventObserver().onEventNetQualityNotify(NetQuality.NET_BAD)
    }

    override fun connectSuccess() {
        isConnected = true
        LogUtils.i("Nim-Quality", "connectSuccess isConnected $isConnected")
        IMAccountDataDiagnostics.reportTransport(
            "network_quality",
            mapOf(
                "network_type" to NetworkManager.getNetworkType().typeName,
                "network_connected" to NetworkManager.isConnected().toString(),
                "im_socket_connected" to "true",
                "net_quality" to NetQuality.NET_GOOD.name,
                "source" to "tcp_connect_success"
            )
        )
        NimConfig.eventObserver().onEventNetQualityNotify(NetQuality.NET_GOOD)
    }

    /**
     * Recomputed from the live network type on every read; nothing is cached.
     */
    val curNetQuality: NetQuality
        get() = getNetQuality(NetworkManager.getNetworkType())

    /**
     * Must run before any netStateChange callbacks arrive; connection callbacks do not depend on
     * it.
     */
    fun init() {
        NetworkManager.registerNetworkStateObserver(this)
    }

    override fun netStateChange(networkType: NetworkManager.NetworkType) {
        LogUtils.i("Nim-Quality", "netStateChange $networkType")
        // This local holds device connectivity and shadows the socket field; the report below
        // reaches the socket state through this.isConnected.
        val isConnected = NetworkManager.isConnected()
        val netQuality = getNetQuality(networkType)
        IMAccountDataDiagnostics.reportTransport(
            "network_state",
            mapOf(
                "network_type" to networkType.typeName,
                "network_connected" to isConnected.toString(),
                "im_socket_connected" to this.isConnected.toString(),
                "net_quality" to netQuality.name,
                "source" to "network_callback"
            )
        )
        // Launched rather than called, so this callback returns without waiting for the TCP
        // client, and the quality notice below can be sent before that work runs.
        recoveryScope.launch { NimTcpClient.onNetworkStateChanged(isConnected) }
        // Re-reads the current type instead of using the argument. Bad types notify NET_BAD;
        // other types notify the quality computed with the IM socket state.
        when (NetworkManager.getNetworkType()) {
            NetworkManager.NetworkType.NETWORK_NO,
            NetworkManager.NetworkType.NETWORK_2G,
            NetworkManager.NetworkType.NETWORK_UNKNOWN,
            -> NimConfig.eventObserver().onEventNetQualityNotify(NetQuality.NET_BAD)

            else -> NimConfig.eventObserver().onEventNetQualityNotify(curNetQuality)
        }
    }
}
