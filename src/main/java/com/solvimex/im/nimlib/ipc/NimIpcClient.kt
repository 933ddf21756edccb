/*
 * Connects the app to NimIpcService through Android Messenger IPC and turns the service's replies
 * into calls on NimConfig.eventObserver(). Constructing the client starts and binds the service.
 * When the connection arrives, onServiceConnected sends a 1001 handshake whose replyTo is the
 * client messenger, and sendMessage forwards outgoing messages as code 1002. Replies with codes
 * 2001 to 2015 land in IncomingHandler on the main thread, which unpacks each payload and picks
 * the matching observer callback. Sends only go out while mHostServiceMessenger is set.
 * unbindService ends the session by unbinding and stopping the service.
 */
package com.solvimex.im.nimlib.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.NimBcMessage
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimPushNotifyMessage

class NimIpcClient(val context: Context) : ServiceConnection {
    companion object {
        const val TAG = "NimIpcClient"
    }

    /**
     * Wraps IncomingHandler and is created once in init; it is the replyTo that onServiceConnected
     * hands to the service.
     */
    private var mClientMessenger: Messenger
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; every send uses a safe
     * call, so a message sent while it is null is silently dropped.
     */
    private var mHostServiceMessenger: Messenger? = null

    init {
        mClientMessenger = Messenger(IncomingHandler())

        val service = Intent(context, NimIpcService::class.java)
        LogUtils.d(TAG, "bind nim ipc service")
        // Starting before binding keeps the service running apart from the binding, which is why
        // unbindService also calls stopService.
        context.startService(service)
        // Binding is asynchronous, so the host messenger stays null here until the system calls
        // onServiceConnected.
        context.bindService(service, this, Context.BIND_ABOVE_CLIENT)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        LogUtils.d(TAG, "onServiceConnected $name")
        mHostServiceMessenger = Messenger(service)
        // hand the client messenger to the service so it can reply
        val msg = Message.obtain()
        // Code 1001 carries no data, only replyTo, so it can come before any 1002 send.
        msg.what = 1001
        msg.replyTo = mClientMessenger

        mHostServiceMessenger?.send(msg)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        LogUtils.d(TAG, "onServiceDisconnected $name")
        // Only clears the messenger, so sendMessage does nothing until onServiceConnected runs
        // again.
        mHostServiceMessenger = null
    }

    /**
     * Uses code 1002 and the message under the client send key; there is no queue, so calls made
     * before the connection arrives are lost.
     */
    fun sendMessage(message: NimMessage) {
        val msg = Message.obtain()
        msg.what = 1002
        msg.data.putParcelable("nim.ipc.client.send.msg.key", message)
        mHostServiceMessenger?.send(msg)
    }

    /**
     * Call at most once per instance, because Android throws IllegalArgumentException when
     * unbinding a connection that is not bound.
     */
    public fun unbindService() {
        LogUtils.d(TAG, "unbind ipc service")
        context.unbindService(this)
        context.stopService(Intent(context, NimIpcService::class.java))
    }

    /**
     * A nested, not inner, class, so it holds no reference to the client; the main looper puts
     * every observer callback on the UI thread.
     */
    class IncomingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            LogUtils.d(TAG, "handleMessage what ${msg.what}")
            when (msg.what) {
                2001 -> {
                    // The Bundle needs the app class loader to rebuild the Parcelable; without it,
                    // unparcelling fails on a class-not-found error.
                    msg.data.classLoader = LoginSuccess::class.java.classLoader
                    // getService throws for a class it does not serve. Login runs even when the
                    // payload is missing.
                    val passportService = PassportManager.getService(PassportConnService::class)
                    passportService.login()

                    // Codes 2001 and 2002 share this key, so the message code alone decides
                    // whether LoginSuccess or LoginFail is read.
                    val result = msg.data.getParcelable<LoginSuccess>("nim.ipc.server.login.result")
                    // If the payload is absent, no observer call is made, but the passport login
                    // above has already run.
                    result?.let {
                        NimConfig.eventObserver().onEventLoginSuccess(it.uid)
                    }
                }
                2002 -> {
                    msg.data.classLoader = LoginFail::class.java.classLoader
                    val result = msg.data.getParcelable<LoginFail>("nim.ipc.server.login.result")
                    result?.let {
                        NimConfig.eventObserver().onEventLoginFailed(it.code, it.msg)
                    }
                }
                2003 -> {
                    // Timeout carries no payload, so the observer fires unconditionally.
                    NimConfig.eventObserver().onEventLoginTimeout()
                }
                2004 -> {
                    msg.data.classLoader = SendMsgSuccess::class.java.classLoader
                    // Codes 2004 to 2006 share this key; the code picks the type: success has only
                    // the message, failure adds a code, and exception adds a code and netSpeed.
                    val result = msg.data.getParcelable<SendMsgSuccess>("nim.ipc.server.send.msg.result")
                    result?.let {
                        NimConfig.eventObserver().onEventSendMsgSuccess(it.message)
                    }
                }
                2005 -> {
                    msg.data.classLoader = SendMsgFail::class.java.classLoader
                    val result = msg.data.getParcelable<SendMsgFail>("nim.ipc.server.send.msg.result")
                    result?.let {
                        NimConfig.eventObserver().onEventSendMsgFail(it.message, it.code)
                    }
                }
                2006 -> {
                    msg.data.classLoader = SendMsgException::class.java.classLoader
                    val result = msg.data.getParcelable<SendMsgException>("nim.ipc.server.send.msg.result")
                    result?.let {
                        NimConfig.eventObserver().onEventSendMsgException(it.message, it.code, it.netSpeed)
                    }
                }
                2007 -> {
                    msg.data.classLoader = NimMessage::class.java.classLoader
                    // Codes 2007, 2008 and 2009 read the same list key and type; only the callback
                    // differs, going to single, group and room receive in turn.
                    val result = msg.data.getParcelableArrayList<NimMessage>("nim.ipc.server.receive.msg")
                    result?.let {
                        NimConfig.eventObserver().onEventReceiveSingleMessage(it)
                    }
                }
                2008 -> {
                    msg.data.classLoader = NimMessage::class.java.classLoader
                    val result = msg.data.getParcelableArrayList<NimMessage>("nim.ipc.server.receive.msg")
                    result?.let {
                        NimConfig.eventObserver().onEventReceiveGroupMessage(it)
                    }
                }
                2009 -> {
                    msg.data.classLoader = NimMessage::class.java.classLoader
                    val result = msg.data.getParcelableArrayList<NimMessage>("nim.ipc.server.receive.msg")
                    result?.let {
                        NimConfig.eventObserver().onEventReceiveRoomMessage(it)
                    }
                }
                2010 -> {
                    msg.data.classLoader = ConnectState::class.java.classLoader
                    val result = msg.data.getParcelable<ConnectState>("nim.ipc.server.connect.state")
                    result?.let {
                        NimConfig.eventObserver().onEventConnectionStateChange(it.state)
                    }
                }
                2011 -> {
                    msg.data.classLoader = ForceLogout::class.java.classLoader
                    val result = msg.data.getParcelable<ForceLogout>("nim.ipc.server.force.logout")
                    // As with 2001, the passport call runs before the null check, so logout
                    // happens even without a ForceLogout payload.
                    val passportService = PassportManager.getService(PassportConnService::class)
                    passportService.logout()
                    result?.let {
                        NimConfig.eventObserver().onEventForceLogout(it.code, it.reason)
                    }
                }
                2012 -> {
                    msg.data.classLoader = NimBcMessage::class.java.classLoader
                    val result = msg.data.getParcelable<NimBcMessage>("nim.ipc.server.bc.msg")
                    result?.let {
                        NimConfig.eventObserver().onEventBroadcastMessage(it)
                    }
                }
                2013 -> {
                    // Sync success has no payload; only the failure case 2014 reads a code and
                    // message.
                    NimConfig.eventObserver().onEventSyncMessageSuccess()
                }
                2014 -> {
                    msg.data.classLoader = SyncMsgFail::class.java.classLoader
                    val result = msg.data.getParcelable<SyncMsgFail>("nim.ipc.server.sync.msg.fail")
                    result?.let {
                        NimConfig.eventObserver().onEventSyncMessageFail(it.code, it.msg)
                    }
                }
                2015 -> {
                    msg.data.classLoader = NimPushNotifyMessage::class.java.classLoader
                    // Any code outside 2001 to 2015 falls to the base Handler, which does nothing
                    // with it.
                    val result = msg.data.getParcelable<NimPushNotifyMessage>("nim.ipc.server.push.notify.msg")
                    result?.let {
                        NimConfig.eventObserver().onEventPushMessageReceive(it)
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }
}
