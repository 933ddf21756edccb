/*
 * Lists three server environments, each with a type code, a name and two API base URLs. Prd's URLs
 * can be overridden by JVM system properties, read once when the enum initializes. The URL fields
 * are var so ServerEnvManager can swap them at runtime.
 */
package cn.calravio.common.core.config

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 当前服务器环境
 */

enum class ServerEnv(
    val type: Int,
    val envName: String,
    var mobPlusUrl: String,
    var mobPlusUrlV2: String,
) {
    Stage(1, "stageA", "https://v2-test.voice.example/","https://v2-test.voice.example/"),
    Dev(2, "dev", "https://v2-test.voice.example/","https://v2-test.voice.example/"),
    Prd(3, "prd", System.getProperty("guoguo.api.v1", "https://v1.voice.example/"),
        System.getProperty("guoguo.api.v2", "https://v2.voice.example/"));

    /**
     * Reparsed on every access. toHttpUrl throws if the current URL is not a valid http or https
     * URL.
     */
    val urlHost: String get() = mobPlusUrl.toHttpUrl().host
    val urlHostV2: String get() = mobPlusUrlV2.toHttpUrl().host

    companion object {
        /**
         * 后端地址列表（conf_a.ini）所在的 CDN，-Dguoguo.cdn 可改
         */
        val cdnUrl: String = System.getProperty("guoguo.cdn", "https://cdn.voiceapp.example")
    }
}
