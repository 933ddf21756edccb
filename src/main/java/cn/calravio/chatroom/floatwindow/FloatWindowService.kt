/*
 * Keeps the floating room avatar for a minimised room, and tells the server when the voice service
 * reports that the room was left. Callers bind to get the service, send action strings through
 * onCommand, and read or write the mic state kept across minimising. onCommand drives showFollow
 * and dismissFollow, which create, reuse or tear down the single FollowTouchView. The leave-room
 * receiver is registered in onCreate and released in onDestroy, together with the coroutine scope
 * and the binder's reference.
 */
package cn.calravio.chatroom.floatwindow

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.floatwindow.basefloat.FollowTouchView
import cn.calravio.chatroom.service.AgoraRtcEngineService
import cn.calravio.common.BaseApplication
import cn.calravio.common.net.service.BaseService
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit

/**
 * 房间最小化后的悬浮窗服务：房间页收起时记下麦位状态，非房间页显示悬浮头像，房间页隐藏它；
 * 悬浮窗关闭后语音服务发出的离开房间广播由这里通知服务端离开房间。
 */
class FloatWindowService : Service(), KoinComponent {

    class FloatWindowBinder(service: FloatWindowService) : Binder() {
        /**
         * The service is nullable with a private setter so that clear() can drop it in onDestroy
         * and holders of the binder stop reaching a destroyed service.
         */
        var service: FloatWindowService? = service
            private set

        fun clear() {
            service = null
        }
    }

    private val binder = FloatWindowBinder(this)
    private val retrofit: Retrofit by inject()
    /**
     * SupervisorJob keeps one failed request from cancelling the others, and IO runs the network
     * call off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var followTouchView: FollowTouchView? = null

    /** 收起房间时本地麦克风开关是否打开，重进房间时带回 */
    var cbLockMic: Boolean = false
    private var oldAtMic: Boolean = false

    private val leaveRoomReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val roomId = intent?.getStringExtra("module_chartroom_float_roomId")
            if (TextUtils.isEmpty(roomId)) return
            // The empty check above guarantees roomId is non-null here, and runCatching drops any
            // failure of the leave request.
            scope.launch {
                runCatching { retrofit.create(BaseService::class.java).gloadLeaveRoomChart(mapOf("roomId" to roomId!!)) }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(leaveRoomReceiver, IntentFilter(AgoraRtcEngineService.ACTION_API_LEVEROOM))
    }

    override fun onBind(intent: Intent?): IBinder = binder

    fun isOldAtMic(): Boolean = oldAtMic

    fun setOldAtMic(atMic: Boolean) {
        oldAtMic = atMic
    }

    fun isShowingFollow(): Boolean = followTouchView?.isShowing == true

    /**
     * Any other action string is ignored.
     */
    fun onCommand(action: String) {
        when (action) {
            "action_SHOW" -> showFollow()
            "action_hide" -> followTouchView?.hide()
            "action_kill" -> dismissFollow()
        }
    }

    /**
     * 只有房间处于悬浮状态（已收起且仍在房间里）时才显示；悬浮头像首次显示时向语音服务认领房间。
     */
    private fun showFollow() {
        val roomId = JobUtils.getRoomId()
        if (!LiveRoomHolder.getInstance().isFloating || TextUtils.isEmpty(roomId)) {
            dismissFollow()
            return
        }
        val current = followTouchView
        // The same room's view is reused; a different room tears the old view down so the new one
        // can claim its room.
        if (current != null && current.roomId == roomId) {
            current.show()
            return
        }
        dismissFollow()
        val rtcService = (BaseApplication.applicationContext.agoraIBinder as? AgoraRtcEngineService.AgoraRtcEngineBinder)?.getService()
        // Falls back to 0 when the voice service is not bound.
        val ownerUid = rtcService?.claimFloatingRoom(roomId) ?: 0L
        followTouchView = FollowTouchView(this, rtcService, ownerUid).also { it.show() }
    }

    private fun dismissFollow() {
        followTouchView?.let {
            it.remove()
            it.destroyView()
        }
        followTouchView = null
    }

    fun dismissFollowTouchFromView(view: FollowTouchView) {
        // The identity check means a view that was already replaced cannot clear the current one.
        if (followTouchView === view) {
            view.destroyView()
            followTouchView = null
        }
    }

    fun recordFloatingAction(action: String) {
        RtcTraceReporter.record(action, mapOf("room_id" to JobUtils.getRoomId()))
    }

    override fun onDestroy() {
        // Unregistering first stops new leave requests before the scope they would launch in is
        // cancelled.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(leaveRoomReceiver)
        dismissFollow()
        binder.clear()
        scope.cancel()
        super.onDestroy()
    }
}
