/*
 * Builds tracking payloads for sent requests, send results, received messages and speed tests, and
 * passes them to the delegate held in IMCoreKitManager's options, always under the module code
 * "IM". Each method makes a new extras map, then reads the options and their delegate. If either
 * of these is null, the event is dropped without any error. The immediately flag is passed through
 * unchanged. There are two reportMsgRepFail overloads, and only the netSpeed one adds
 * network-quality data from NimLibSdk.
 */
package com.solvimex.im.nim.report

import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nimlib.NimLibSdk
import com.solvimex.im.nimlib.NimOnEventObserver

object IMReportUtil {

    /**
     * netSpeed has no default, so only a Long third argument selects this overload. For example,
     * reportMsgRepFail("s1", 7, 120L) lands here, while reportMsgRepFail("s1", 7) or
     * reportMsgRepFail("s1", 7, true) resolve to the three-parameter overload below.
     */
    fun reportMsgRepFail(seq: String, code: Int, netSpeed: Long, immediately: Boolean = false) {
        val netQuaity = NimLibSdk.getNetQuality()
        // The when is used as an expression with no else branch, so it must cover every NetQuality
        // value; a new value would stop compilation here.
        val netQuaityText = when (netQuaity) {
            NimOnEventObserver.NetQuality.NET_GOOD -> "good"
            NimOnEventObserver.NetQuality.NET_BAD -> "bad"
        }
        val extras = mutableMapOf(
            "seq" to seq,
            "result" to "fail",
            "code" to code,
            "net_speed" to netSpeed,
            "net_quality" to netQuaityText
        )
        IMCoreKitManager.instance.getOptions()?.let {
            it.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_RESULT, extras, immediately)
        }
    }

    fun reportMsgRepSucceed(seq: String, immediately: Boolean = false) {
        val extras = mutableMapOf(
            "seq" to seq,
            "result" to "success"
        )
        IMCoreKitManager.instance.getOptions()?.let {
            it.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_RESULT, extras, immediately)
        }
    }

    fun reportReceiveMsgs(msgId: String, immediately: Boolean = false) {
        val extras = mutableMapOf(
            "msgId" to msgId
        )
        IMCoreKitManager.instance.getOptions()?.let {
            it.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_RECEIVE_MSG, extras, immediately)
        }
    }

    fun reportSendMsgReq(seq: String, immediately: Boolean = false) {
        val extras = mutableMapOf(
            "seq" to seq
        )
        IMCoreKitManager.instance.getOptions()?.let {
            it.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_MSG, extras, immediately)
        }
    }


    fun reportSpeedTest(speed: Long, immediately: Boolean = false) {
        val extras = mutableMapOf(
            "speed" to speed
        )
        IMCoreKitManager.instance.getOptions()?.let {
            it.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SPEED_TEST, extras, immediately)
        }
    }

    /**
     * Sends the same EVENT_SEND_RESULT fail payload as the overload above, but without the
     * net_speed and net_quality keys.
     */
    fun reportMsgRepFail(seq: String, code: Int, immediately: Boolean = false) {
        val extras = mutableMapOf(
            "seq" to seq,
            "result" to "fail",
            "code" to code
        )
        IMCoreKitManager.instance.getOptions()?.let {
            it.delegate?.writeToSls(IMBuriedConst.IM_MODULE, IMBuriedConst.EVENT_SEND_RESULT, extras, immediately)
        }
    }
}
