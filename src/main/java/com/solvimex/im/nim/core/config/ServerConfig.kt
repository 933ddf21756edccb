package com.solvimex.im.nim.core.config

/**
 * 服务器配置地址
 * @property host String
 * @property port Int
 */
data class ServerConfig(
    val host: String,
    val port: Int
)
