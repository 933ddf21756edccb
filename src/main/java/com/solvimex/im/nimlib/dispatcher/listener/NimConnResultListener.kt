package com.solvimex.im.nimlib.dispatcher.listener

/**
 *  连接云信服务器结果监听
 */
interface NimConnResultListener {

    /**
     *  连接云信服务器成功
     */
    fun connectSuccess()

    /**
     *  连接云信服务器失败
     */
     fun connectFail()

}
