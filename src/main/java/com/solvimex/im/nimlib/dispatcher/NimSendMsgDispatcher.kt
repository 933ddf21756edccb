/*
 * Acts as one process-wide NimSendMsgListener that routes each send result to the listener
 * registered for that message's sequence. Exception callbacks leave the listener registered. Fail
 * and success callbacks remove it first, so each registration gets at most one final result.
 */
package com.solvimex.im.nimlib.dispatcher

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.dispatcher.listener.NimSendMsgListener

import java.util.concurrent.ConcurrentHashMap

object NimSendMsgDispatcher : NimSendMsgListener {

    private val mDispatchers = ConcurrentHashMap<String?, NimSendMsgListener?>()

    /**
     * A null sequence or listener is dropped, since ConcurrentHashMap accepts no nulls.
     * Registering the same sequence again replaces the earlier listener.
     */
    fun addListener(sequence : String?,listenerNim : NimSendMsgListener?){
        if(sequence == null || listenerNim == null){
            return
        }
        mDispatchers[sequence] = listenerNim
    }

    /**
     * Drops all listeners without notifying them; NimCacheManager calls this on account change and
     * on logout.
     */
    fun clearListeners() {
        mDispatchers.clear()
    }

    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeedKbs: Long) {
        LogUtils.i("Nim-Message","onEventSendMsgException dispatchers size " + mDispatchers.size + " sequence " + message.sequence)
        mDispatchers[message.sequence]?.let {
            LogUtils.i("Nim-Message","onEventSendMsgException listener invoked from sdk")
            it.onEventSendMsgException(message,code, netSpeedKbs)
        }
    }

    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        LogUtils.i("Nim-Message","onEventSendMsgFail dispatchers size " + mDispatchers.size + " sequence " + message.sequence)
        mDispatchers.remove(message.sequence)?.let {
            LogUtils.i("Nim-Message","onEventSendMsgFail listener invoked from sdk")
            it.onEventSendMsgFail(message, code)
        }
    }

    override fun onEventSendMsgSuccess(message: NimMessage) {
        LogUtils.i("Nim-Message","onEventSendMsgSuccess dispatchers size " + mDispatchers.size + " sequence " + message.sequence)
        mDispatchers.remove(message.sequence)?.let {
            LogUtils.i("Nim-Message","onEventSendMsgSuccess listener invoked from sdk")
            it.onEventSendMsgSuccess(message)
        }
    }

}
