/*
 * Forwards both calls to AliLogService2.addCustomDataLog, so nothing is recorded until
 * AliLogService2.initProducer has run.
 */
package cn.calravio.common.log

/**
 * 旧版埋点入口，记录方式同 [AliLogService2]
 */
object AliLogService {

    @JvmStatic
    @JvmOverloads
    fun addCustomDataLog(logCode: LogCodes, params: Map<String, Any?>? = null) {
        AliLogService2.addCustomDataLog(logCode, params)
    }

    /**
     * 页面/按钮点击
     */
    @JvmStatic
    fun addClickLog(page: String) {
        // The page name becomes the only param, under the key page, logged with the CLICK code.
        AliLogService2.addCustomDataLog(LogCodes.CLICK, mapOf("page" to page))
    }
}
