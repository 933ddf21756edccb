/*
 * Reports a message sync's success, or its failure code and text.
 */
package cn.ixtelix.uki.nimlib.dispatcher.listener

interface NimSyncMsgListener {

    fun syncMessageSuccess()

    fun syncMessageFail(code: Int, msg: String)

}
