/*
 * Builds a field map for each IM reporting event and hands it, with the IM module tag and the
 * matching event code, to the delegate held in IMCoreKit.options. When no delegate is set, the ?.
 * call skips the report and nothing is recorded. Send results come in three shapes: success,
 * failure with a code, and failure with a code plus network speed and quality.
 */
package cn.ixtelix.uki.nim.report

import cn.ixtelix.uki.nim.core.IMCoreKit
import cn.ixtelix.uki.nimlib.NimLibSdk
import cn.ixtelix.uki.nimlib.NimOnEventObserver

object IMReportUtil {

    fun reportSendMsgReq(
            seq: String,
            immId: Boolean = false
    ) {
        // Every method here passes immId to the delegate unchanged.
        val map = mutableMapOf<String, Any?>("seq" to seq)
        IMCoreKit.options.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_MSG, map, immId)
    }

    fun reportMsgRepFail(
            seq: String,
            code: Int,
            netSpeed: Long,
            immId: Boolean = false
    ) {

        // The when has no else branch, so it must cover every NetQuality value, and any new value
        // would need its own branch here.
        val netQ = when (NimLibSdk.getNetQuality()) {
            NimOnEventObserver.NetQuality.NET_GOOD -> "good"
            NimOnEventObserver.NetQuality.NET_BAD -> "bad"
        }
        val map = mutableMapOf<String, Any?>(
                "seq" to seq,
                "result" to "fail",
                "code" to code,
                "net_speed" to netSpeed,
                "net_quality" to netQ
        )
        IMCoreKit.options.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_RESULT, map, immId)

    }

    /**
     * Same event and keys as the overload above, minus net_speed and net_quality.
     */
    fun reportMsgRepFail(
            seq: String,
            code: Int,
            immId: Boolean = false
    ) {

        val map = mutableMapOf<String, Any?>(
                "seq" to seq,
                "result" to "fail",
                "code" to code
        )
        IMCoreKit.options.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_RESULT, map, immId)
    }


    fun reportMsgRepSucceed(
            seq: String,
            immId: Boolean = false
    ) {

        val map = mutableMapOf<String, Any?>(
                "seq" to seq,
                "result" to "success"
        )
        IMCoreKit.options.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_RESULT, map, immId)

    }

    fun reportReceiveMsgs(
            msgId: String,
            immId: Boolean = false
    ) {
        val map = mutableMapOf<String, Any?>(
                "msgId" to msgId
        )
        IMCoreKit.options.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_RECEIVE_MSG, map, immId)

    }

    fun reportSpeedTest(
            speed: Long,
            immId: Boolean = false
    ) {
        val map = mutableMapOf<String, Any?>(
                "speed" to speed
        )
        IMCoreKit.options.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SPEED_TEST, map, immId)

    }


}
