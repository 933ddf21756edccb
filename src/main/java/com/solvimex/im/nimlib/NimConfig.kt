/*
 * Holds the IM transport settings built once through the Builder and published in a volatile
 * static, so the companion readers see them from any thread after setConfig. Each reader falls
 * back to a fixed default when no config is set: an empty host, port 0, LOCAL, callbacks on the
 * main thread, and a shared observer made lazily. The protocol version, connect timeout, reconnect
 * interval, send concurrency and DNS retry values are constants that no config changes.
 */
package com.solvimex.im.nimlib

import android.content.Context

/**
 * Settings of the IM transport, made by [Builder] and installed once with [NimLibSdk.init].
 * The static readers return the installed settings, or the defaults before init.
 */
class NimConfig private constructor(builder: Builder) {

    enum class ServerType {
        LOCAL, OVERSEAS
    }

    /**
     * build() throws NullPointerException when the Builder was never given a context, so context
     * is the one required setting.
     */
    val context: Context = builder.mContext!!
    val serverHost: String = builder.mServerHost
    val serverPort: Int = builder.mServerPort
    val serverType: ServerType = builder.mServerType
    val appVersionName: String = builder.mAppVersionName
    val debug: Boolean = builder.mDebug
    val callBackMainThread: Boolean = builder.mCallBackMainThread
    /**
     * The observer given to the Builder, possibly null, is always wrapped, so this property is
     * never null.
     */
    val eventObserver: NimOnEventObserver = NimEventObsDefault(builder.mEventObserver)
    val httpDnsEnable: Boolean = builder.mHttpDnsEnable

    override fun toString(): String {
        return "NimConfig(serverHost='$serverHost', serverPort=$serverPort, serverType=$serverType, " +
                "appVersionName='$appVersionName', debug=$debug, callBackMainThread=$callBackMainThread, httpDnsEnable=$httpDnsEnable)"
    }

    class Builder {
        internal var mContext: Context? = null
        internal var mServerHost: String = ""
        internal var mServerPort: Int = 0
        internal var mServerType: ServerType = ServerType.LOCAL
        internal var mAppVersionName: String = ""
        internal var mDebug: Boolean = false
        /**
         * Callbacks go to the main thread unless turned off; isCallBackMainThread also reports
         * true before any config exists.
         */
        internal var mCallBackMainThread: Boolean = true
        internal var mEventObserver: NimOnEventObserver? = null
        internal var mHttpDnsEnable: Boolean = false

        fun context(context: Context) = apply { mContext = context }
        fun serverHost(host: String) = apply { mServerHost = host }
        fun serverPort(port: Int) = apply { mServerPort = port }
        fun serverType(type: ServerType) = apply { mServerType = type }
        fun appVersionName(name: String) = apply { mAppVersionName = name }
        fun debug(debug: Boolean) = apply { mDebug = debug }
        fun callBackMainThread(mainThread: Boolean) = apply { mCallBackMainThread = mainThread }
        fun onEventObserver(observer: NimOnEventObserver) = apply { mEventObserver = observer }
        fun httpDnsEnable(enable: Boolean) = apply { mHttpDnsEnable = enable }
        fun build(): NimConfig = NimConfig(this)
    }

    companion object {
        private const val VERSION_PROTOCOL: Short = 1
        /**
         * Ten seconds to connect and three seconds between reconnect attempts, both in
         * milliseconds.
         */
        private const val TIMEOUT_CONNECT = 10 * 1000L
        private const val RECONNECT_INTERVAL = 3 * 1000L
        private const val CONCURRENCY_SEND_MSG_NUM = 10
        private const val DNS_RESOLVE_COUNT = 3
        private const val DNS_RESOLVE_DELAY = 500L
        private const val HTTP_DNS_AID = ""
        private const val HTTP_DNS_SECRET_KEY = ""

        @Volatile
        private var sConfig: NimConfig? = null
        /**
         * Made only when eventObserver() is first called without a config, and reused for every
         * later such call.
         */
        private val sDefaultObserver: NimOnEventObserver by lazy { NimEventObsDefault() }

        @JvmStatic
        fun setConfig(config: NimConfig) {
            // A later call replaces the settings for all readers; the fields of an already built
            // NimConfig never change.
            sConfig = config
        }

        @JvmStatic
        fun getConfig(): NimConfig? = sConfig

        @JvmStatic
        fun context(): Context? = sConfig?.context

        @JvmStatic
        fun serverHost(): String = sConfig?.serverHost ?: ""

        @JvmStatic
        fun serverPort(): Int = sConfig?.serverPort ?: 0

        /**
         * Same value as serverHost(); likewise defaultTcpPort() returns serverPort().
         */
        @JvmStatic
        fun host(): String = serverHost()

        @JvmStatic
        fun defaultTcpPort(): Int = serverPort()

        @JvmStatic
        fun serverType(): ServerType = sConfig?.serverType ?: ServerType.LOCAL

        @JvmStatic
        fun appVersionName(): String = sConfig?.appVersionName ?: ""

        /**
         * True both when no config is set and when debug is false; only an installed config with
         * debug on makes this false.
         */
        @JvmStatic
        fun isRelease(): Boolean = sConfig?.debug != true

        @JvmStatic
        fun isCallBackMainThread(): Boolean = sConfig?.callBackMainThread ?: true

        @JvmStatic
        fun eventObserver(): NimOnEventObserver = sConfig?.eventObserver ?: sDefaultObserver

        @JvmStatic
        fun versionProtocol(): Short = VERSION_PROTOCOL

        @JvmStatic
        fun timeoutConnect(): Long = TIMEOUT_CONNECT

        @JvmStatic
        fun reConnectInterval(): Long = RECONNECT_INTERVAL

        @JvmStatic
        fun concurrencySendMsgNum(): Int = CONCURRENCY_SEND_MSG_NUM

        @JvmStatic
        fun dnsResolveCount(): Int = DNS_RESOLVE_COUNT

        @JvmStatic
        fun dnsResolveDelay(): Long = DNS_RESOLVE_DELAY

        @JvmStatic
        fun httpDnsAid(): String = HTTP_DNS_AID

        @JvmStatic
        fun httpDnssKey(): String = HTTP_DNS_SECRET_KEY

        /**
         * Always null; no region is configured here.
         */
        @JvmStatic
        fun region(): String? = null
    }
}
