/*
 * Hosts a bound Service that receives IPC Messages from a client through a Messenger and routes
 * them by code. onCreate builds the Messenger around IncomingHandler, and onBind hands out its
 * binder, which is null until onCreate has run. onDestroy drops the Messenger and detaches the
 * client Messenger from NimIpcServiceProxy. The handler registers the client on connect and
 * forwards outgoing chat messages to NimTcpClient.
 */
package com.solvimex.im.nimlib.ipc

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.NimTcpClient

class NimIpcService : Service() {

    private var mHostServiceMessenger: Messenger? = null

    companion object {
        const val TAG = "NimIpcService"
    }

    override fun onBind(intent: Intent): IBinder? {
        LogUtils.d(TAG, "onBind intent : $intent")
        return mHostServiceMessenger?.binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d(TAG, "onCreate ...")
        mHostServiceMessenger =
            Messenger(
                IncomingHandler()
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "onDestroy ...")
        mHostServiceMessenger = null
        NimIpcServiceProxy.removeClientMessenger()
    }

    /**
     * Binds to the Looper of the constructing thread; the !! throws if that thread has none, but
     * onCreate runs on the main thread, which has one.
     */
    class IncomingHandler : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            LogUtils.d(TAG, "handleMessage what ${msg.what}")
            when (msg.what) {
                IPC_CLIENT_PROTOCOL_CONNECT_OK -> { // receive client connect ok
                    NimIpcServiceProxy.attachClientMessenger(
                        msg.replyTo
                    )
                    // Runs after attaching, so the proxy already holds the reply Messenger when it
                    // sends the snapshot.
                    NimIpcServiceProxy.dispatchLoginLoginSnapshot()
                }
                IPC_CLIENT_PROTOCOL_SEND_MSG -> {
                    // Without this class loader, unparceling NimMessage from the Bundle can fail
                    // to resolve the class.
                    msg.data.classLoader = NimMessage::class.java.classLoader
                    val sendMsg =
                        msg.data.getParcelable<NimMessage>(IPC_CLIENT_BUNDLE_KEY_SEND_MSG)
                    if (null == sendMsg) {
                        LogUtils.e(TAG, "NimIpcService receive a null message")
                    } else NimTcpClient.sendMessage(sendMsg)
                }
                else -> {
                    LogUtils.e(TAG, "no support protocol message")
                }
            }
        }
    }
}
