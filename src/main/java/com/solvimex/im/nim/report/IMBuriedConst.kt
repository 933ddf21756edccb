/*
 * Constant module and event codes that the report methods attach to each tracking event sent to
 * the delegate.
 */
package com.solvimex.im.nim.report

/*
* 打点上报
* */
object IMBuriedConst {
    const val IM_MODULE = "IM"

    /*发送信息打点 */
    const val EVENT_SEND_MSG = "IM01"

    /*发送结果打点*/
    const val EVENT_SEND_RESULT = "IM02"

    /*接收信息打点 */
    const val EVENT_RECEIVE_MSG = "IM03"


    /**
     * 网速测试打点
     */
    const val EVENT_SPEED_TEST = "IM04"
}
