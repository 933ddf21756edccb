/*
 * Callback pair reporting whether a connection attempt succeeded or failed.
 */
package cn.ixtelix.uki.nimlib.dispatcher.listener

interface NimConnResultListener {

    fun connectSuccess()

    fun connectFail()

}
