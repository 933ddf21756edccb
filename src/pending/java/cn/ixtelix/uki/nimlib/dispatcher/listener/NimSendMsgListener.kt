/*
 * Outcome callbacks for one sent message; netSpeedKbs defaults to zero when omitted.
 */
package cn.ixtelix.uki.nimlib.dispatcher.listener

import cn.ixtelix.uki.nimlib.NimMessage

interface NimSendMsgListener {

    fun onEventSendMsgSuccess(message: NimMessage)

    fun onEventSendMsgFail(message: NimMessage, code: Int)

    fun onEventSendMsgException(message: NimMessage, code: Int, netSpeedKbs: Long = 0)

}
