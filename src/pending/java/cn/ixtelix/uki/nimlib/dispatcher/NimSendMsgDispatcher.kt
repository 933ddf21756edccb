/*
 * Routes send-result callbacks to the listener registered under the message's sequence string, so
 * each sender hears only about its own message. A caller registers with addListener before the
 * result arrives. Success and fail remove the entry and forward once. Exception forwards but keeps
 * the entry, so the same listener can still get a later success or fail.
 */
package cn.ixtelix.uki.nimlib.dispatcher

import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.dispatcher.listener.NimSendMsgListener
import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.ConcurrentHashMap

object NimSendMsgDispatcher : NimSendMsgListener {

    private val mDispatchers = ConcurrentHashMap<String, NimSendMsgListener>()

    fun addListener(sequence: String?, listenerNim: NimSendMsgListener?) {
        // A null sequence or listener is ignored, and a second registration under the same
        // sequence replaces the first.
        if (sequence != null && listenerNim != null) {
            mDispatchers[sequence] = listenerNim
        }
    }

    override fun onEventSendMsgSuccess(message: NimMessage) {
        LogUtils.F("Nim-Message", "onEventSendMsgSuccess dispatchers size ${mDispatchers.size} sequence ${message.sequence}")
        // remove takes out and returns the listener in one step, so a repeated result for the same
        // sequence finds nothing and is only logged.
        mDispatchers.remove(message.sequence)?.let {
            LogUtils.F("Nim-Message","onEventSendMsgSuccess listener invoked from sdk")
            it.onEventSendMsgSuccess(message)
        }
    }

    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        LogUtils.F("Nim-Message", "onEventSendMsgFail dispatchers size ${mDispatchers.size} sequence ${message.sequence}")
        mDispatchers.remove(message.sequence)?.let {
            LogUtils.F("Nim-Message","onEventSendMsgFail listener invoked from sdk")
            it.onEventSendMsgFail(message, code)
        }
    }

    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeedKbs: Long) {
        LogUtils.F("Nim-Message", "onEventSendMsgException dispatchers size ${mDispatchers.size} sequence ${message.sequence}")
        // This is a plain lookup, not a removal, so the listener stays registered for the final
        // result.
        mDispatchers[message.sequence]?.let {
            LogUtils.F("Nim-Message","onEventSendMsgException listener invoked from sdk")
            it.onEventSendMsgException(message, code, netSpeedKbs)
        }
    }

}
