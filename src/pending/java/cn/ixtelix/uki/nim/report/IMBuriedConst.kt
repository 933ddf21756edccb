/*
 * Module tag and four event codes that IMReportUtil passes to the report delegate for each kind of
 * report.
 */
package cn.ixtelix.uki.nim.report

object IMBuriedConst {
    /**     * 模块     */
    const val IM_MODULE = "IM"

    /**     * 发消息请求     */
    const val EVENT_SEND_MSG = "IM01"

    /**     * 发消息返回结果     */
    const val EVENT_SEND_RESULT = "IM02"

    /**     * 收消息上报     */
    const val EVENT_RECEIVE_MSG = "IM03"

    /**     * 当前网络速度感知     */
    const val EVENT_SPEED_TEST = "IM04"


}
