/*
 * Turns observer callbacks into Android Messages and sends them through one attached Messenger,
 * but only when running in the main process. Each callback builds its Message lazily through
 * dispatchIpcEvent, which builds nothing while no Messenger is attached, so those events are not
 * delivered later. Login outcomes differ: the main process also keeps the latest one as a
 * snapshot, and dispatchLoginLoginSnapshot replays it, so a receiver must be attached before the
 * replay is requested. Send errors are logged and swallowed, not rethrown to the caller.
 */
package com.solvimex.im.nimlib.ipc

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.NimBcMessage
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.NimOnlineStatus
import com.solvimex.im.nimlib.NimPushNotifyMessage
import com.solvimex.im.nimlib.utils.NimProcessHelper

/**
 * As a singleton, the snapshot and Messenger below are process-wide state shared by every caller.
 */
object NimIpcServiceProxy: NimOnEventObserver {

    const val TAG = "NimIpcServiceProxy"

    /**
     * Holds only the most recent login outcome; each new success, failure or timeout in the main
     * process overwrites it, and nothing here clears it, so it survives removeClientMessenger and
     * reattaching.
     */
    private var ipcLoginSnapshot: NimIpcLoginSnapshot? = null
    /**
     * Null means no receiver, and dispatchIpcEvent then sends nothing; attaching again replaces
     * the previous receiver.
     */
    private var clientMessenger: Messenger? = null

    /**
     * 设置接收ipc消息的[clientMessenger]
     */
    fun attachClientMessenger(messenger: Messenger) {
        clientMessenger = messenger
    }

    /**
     * 移除[clientMessenger]
     */
    fun removeClientMessenger() {
        clientMessenger = null
    }

    /**
     * 将主进程缓存的登录状态快照重新分发给[clientMessenger]
     */
    fun dispatchLoginLoginSnapshot() {
        if (ipcLoginSnapshot != null) {
            LogUtils.d(TAG, "ipc login snap shot is not null : $ipcLoginSnapshot")
            // Replays through the normal callbacks, so in the main process the snapshot is
            // rewritten with an equal value and the Message matches a live event; for example, a
            // cached success with uid 42 sends what 2001 carrying LoginSuccess(42).
            when (val snapshot = ipcLoginSnapshot) {
                is LoginSuccessSnapshot -> {
                    onEventLoginSuccess(snapshot.uid)
                }
                is LoginFailSnapshot -> {
                    onEventLoginFailed(snapshot.code, snapshot.msg)
                }
                is LoginTimeoutSnapshot -> {
                    onEventLoginTimeout()
                }
            }
        } else {
            LogUtils.d(TAG, "ipc login snap shot is null")
        }
    }

    /**
     * The lambda runs only after both checks pass, so outside the main process or with no
     * Messenger no Message is obtained or filled.
     */
    private fun dispatchIpcEvent(lazyCreateFunc: () -> Message) {
        // 只在主进程分发ipc消息
        if (NimProcessHelper.isMainProcess()) {
            try {
                if (clientMessenger != null) {
                    val message = lazyCreateFunc.invoke()
                    LogUtils.d(TAG, "send ipc message what ${message.what} data ${message.data}")
                    // The Message goes to the Handler behind the Messenger, which may be in
                    // another process, so its Bundle carries only Parcelable values.
                    clientMessenger!!.send(message)
                }
            } catch (e: RemoteException) {
                LogUtils.e(TAG, "dispatch ipc message remote exception", e)
            } catch (e: Exception) {
                LogUtils.e(TAG, "dispatch ipc message exception", e)
            }
        }
    }

    override fun onEventLoginSuccess(uid: Long) {
        // Caching happens before dispatch and whether or not a Messenger is attached, so a login
        // finished before any receiver attaches can still be delivered by
        // dispatchLoginLoginSnapshot.
        if (NimProcessHelper.isMainProcess()) {
            LogUtils.d(TAG, "main process login success, cache ipc login snap shot")
            ipcLoginSnapshot = LoginSuccessSnapshot(uid)
        }
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2001
                data.putParcelable(
                    "nim.ipc.server.login.result",
                    LoginSuccess(uid)
                )
            }
        }
    }

    override fun onEventLoginFailed(code: Int, msg: String) {
        if (NimProcessHelper.isMainProcess()) {
            ipcLoginSnapshot = LoginFailSnapshot(code, msg)
        }
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2002
                data.putParcelable(
                    "nim.ipc.server.login.result",
                    LoginFail(code, msg)
                )
            }
        }
    }

    override fun onEventLoginTimeout() {
        if (NimProcessHelper.isMainProcess()) {
            ipcLoginSnapshot = LoginTimeoutSnapshot()
        }
        // Timeout carries no payload, so the receiver can tell it apart only by what code 2003.
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2003
            }
        }
    }

    /**
     * Send results are not cached. Success, failure and exception share one bundle key and differ
     * by what code and by the Parcelable type put under it.
     */
    override fun onEventSendMsgSuccess(message: NimMessage) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2004
                data.putParcelable(
                    "nim.ipc.server.send.msg.result",
                    SendMsgSuccess(message)
                )
            }
        }
    }

    override fun onEventSendMsgFail(message: NimMessage, code: Int) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2005
                data.putParcelable(
                    "nim.ipc.server.send.msg.result",
                    SendMsgFail(message, code)
                )
            }
        }
    }

    override fun onEventSendMsgException(message: NimMessage, code: Int, netSpeed: Long) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2006
                data.putParcelable(
                    "nim.ipc.server.send.msg.result",
                    SendMsgException(message, code, netSpeed)
                )
            }
        }
    }

    override fun onEventReceiveSingleMessage(nimMessages: List<NimMessage>) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2007
                // The list is copied into an ArrayList as putParcelableArrayList requires; single,
                // group and room messages share this key and differ only by what codes 2007, 2008
                // and 2009.
                data.putParcelableArrayList(
                    "nim.ipc.server.receive.msg",
                    ArrayList(nimMessages)
                )
            }
        }
    }

    override fun onEventReceiveGroupMessage(nimMessages: List<NimMessage>) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2008
                data.putParcelableArrayList(
                    "nim.ipc.server.receive.msg",
                    ArrayList(nimMessages)
                )
            }
        }
    }

    override fun onEventReceiveRoomMessage(nimMessages: List<NimMessage>) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2009
                data.putParcelableArrayList(
                    "nim.ipc.server.receive.msg",
                    ArrayList(nimMessages)
                )
            }
        }
    }

    override fun onEventConnectionStateChange(status: NimOnEventObserver.ConnState) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2010
                data.putParcelable(
                    "nim.ipc.server.connect.state",
                    ConnectState(status)
                )
            }
        }
    }

    override fun onEventForceLogout(code: Int, reason: String) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2011
                data.putParcelable(
                    "nim.ipc.server.force.logout",
                    ForceLogout(code, reason)
                )
            }
        }
    }

    override fun onEventBroadcastMessage(message: NimBcMessage) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2012
                // The broadcast message is itself Parcelable and goes into the bundle unwrapped,
                // as does the push message in onEventPushMessageReceive.
                data.putParcelable(
                    "nim.ipc.server.bc.msg",
                    message
                )
            }
        }
    }

    override fun onEventSyncMessageSuccess() {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2013
            }
        }
    }

    override fun onEventSyncMessageFail(code: Int, msg: String) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2014
                data.putParcelable(
                    "nim.ipc.server.sync.msg.fail",
                    SyncMsgFail(code, msg)
                )
            }
        }
    }

    override fun onEventPushMessageReceive(message: NimPushNotifyMessage) {
        dispatchIpcEvent {
            Message.obtain().apply {
                what = 2015
                data.putParcelable(
                    "nim.ipc.server.push.notify.msg",
                    message
                )
            }
        }
    }

    /**
     * This callback and the two below only log, so receivers of these Messages never get network
     * quality, online state or speed-test results.
     */
    override fun onEventNetQualityNotify(netQuality: NimOnEventObserver.NetQuality) {
        LogUtils.d(TAG, "onEventBroadcastMessage not support event type")
    }

    override fun onEventOnlineState(onlineStates: List<NimOnlineStatus>) {
        LogUtils.d(TAG, "onEventOnlineState not support event type")
    }

    override fun onEventNetSpeedTest(speed: Long) {
        LogUtils.d(TAG, "onEventNetSpeedTest not support event type")
    }

}
