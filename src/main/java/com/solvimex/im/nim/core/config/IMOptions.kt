/*
 * Holds the IM client settings as an immutable value that is assembled through a mutable Builder.
 * The Builder takes the required ServerConfig up front, and chained setters override its defaults,
 * each returning the same builder via apply. Setters may be called in any order before build,
 * which copies the current field values into a new IMOptions. Setter calls made after build do not
 * change options that were already built.
 */
package com.solvimex.im.nim.core.config

import com.solvimex.im.nim.report.IMReportDelegate

/**
 * 配置项
 */
data class IMOptions(
    val serverConfig: ServerConfig,
    val isDebug: Boolean,
    val sdkRootPath: String?,
    val preloadAttach: Boolean,
    val accurateCount: Boolean,
    val dialTimeOut: Long,
    val msgTimeOut: Long,
    val delegate: IMReportDelegate?,
    val appVersionName: String?,
    val httpDnsEnable: Boolean,
    val serverType: ServerType
) {

    /**
     * 服务器类型
     * OVERSEAS - 海外服务器
     * LOCAL - 国内服务器
     */
    enum class ServerType {
        OVERSEAS, // 海外服务器
        LOCAL     // 国内服务器
    }

    /**
     * 构建器
     * @property serverConfig ServerConfig
     */
    class Builder(private val serverConfig: ServerConfig) {

        /**
         * Debug is on by default, so callers must pass false to setIsDebug to turn it off.
         */
        private var isDebug = true
        private var sdkRootPath: String? = null//sdk根目录路径，可选
        private var preloadAttach = false
        private var accurateCount = false
        /**
         * 30 * 1000L is 30,000 ms, which is 30 seconds; the L suffix makes the product a Long.
         */
        private var dialTimeOut = 30 * 1000L //发起连接超时毫秒
        /**
         * 30 * 60 * 1000L is 1,800,000 ms, which is 30 minutes.
         */
        private var msgTimeOut = 30 * 60 * 1000L //消息发送超时毫秒
        /**
         * The delegate and appVersionName stay null unless their setters are called.
         */
        private var delegate: IMReportDelegate? = null
        private var appVersionName: String? = null
        /**
         * HttpDns is enabled unless setHttpDnsEnable(false) is called.
         */
        private var httpDnsEnable = true
        private var serverType: ServerType = ServerType.LOCAL

        /**
         * 设置服务器类型
         */
        fun serverType(type: ServerType) = apply { serverType = type }

        /**
         * The fields are passed by position, so their order must match the IMOptions constructor.
         * Swapping dialTimeOut and msgTimeOut, which are both Long, would still compile.
         */
        fun build() = IMOptions(
            serverConfig,
            isDebug,
            sdkRootPath,
            preloadAttach,
            accurateCount,
            dialTimeOut,
            msgTimeOut,
            delegate,
            appVersionName,
            httpDnsEnable,
            serverType
        )

        /**
         * 设置是否开启debug
         */
        fun setIsDebug(isDebug: Boolean) = apply { this.isDebug = isDebug }

        /**
         * sdk根目录路径
         */
        fun setLogPath(sdkRootPath: String) = apply { this.sdkRootPath = sdkRootPath }

        /**
         * 设置是否预加载附件
         */
        fun setPreloadAttach(preload: Boolean) = apply { this.preloadAttach = preload }

        /**
         * 设置是否让服务端准确计算未读数，默认是服务端快速计算未读数
         */
        fun setAccurateCount(accurateCount: Boolean) = apply { this.accurateCount = accurateCount }

        /**
         * 发起连接超时毫秒
         */
        fun setDialTimeOut(dialTimeOut: Long) = apply { this.dialTimeOut = dialTimeOut }

        /**
         * 消息发送超时毫秒
         */
        fun setMsgTimeOut(msgTimeOut: Long) = apply { this.msgTimeOut = msgTimeOut }

        /**
         * Once set, the delegate cannot be cleared back to null through this builder.
         */
        fun setReportDelegate(delegate: IMReportDelegate) = apply { this.delegate = delegate }

        /**
         * 设置app版本名
         * @param versionName String
         */
        fun setAppVersionName(versionName: String) = apply { appVersionName = versionName }

        /**
         * 是否启用httpDns
         */
        fun setHttpDnsEnable(httpDnsEnable: Boolean) = apply { this.httpDnsEnable = httpDnsEnable }
    }

}
