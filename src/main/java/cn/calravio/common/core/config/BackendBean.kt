package cn.calravio.common.core.config

/**
 * Domain configuration bean
 */
data class BackendBean(
        var apiV1: String? = "",
        var apiV2: String? = "",
        var imApi: String? = "",
)
