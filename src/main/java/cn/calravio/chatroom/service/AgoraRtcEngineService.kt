/*
 * Runs the voice-chat audio engine as an Android service and guards which caller may drive it. A
 * caller gets the service through AgoraRtcEngineBinder, takes an owner id from newRoomOwnerId, and
 * binds it with bindRoom; owner-gated methods then check isRoomOwner before touching the shared
 * AgoraRtManager. Commands arrive either as Intents in onStartCommand or as JSON in onCommand, and
 * both routes dispatch to the same manager calls. Engine volume callbacks are copied, merged into
 * at most one local and one remote frame, and posted to the main thread. A version counter drops
 * frames that were queued before the listener or owner changed. onDestroy restarts the service
 * while the user is on the mic, up to a limit, and otherwise tears everything down.
 */
package cn.calravio.chatroom.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.config.AgoraRtManager
import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong

class AgoraRtcEngineService : Service() {

    /**
     * Holds the service only through a WeakReference, so the binder stored in AgoraServiceDelegate
     * never keeps a destroyed service reachable. clear() makes getService() return null for every
     * holder of this binder.
     */
    class AgoraRtcEngineBinder(service: AgoraRtcEngineService) : Binder() {
        private var serviceRef: WeakReference<AgoraRtcEngineService>? = WeakReference(service)

        fun getService(): AgoraRtcEngineService? = serviceRef?.get()

        fun clear() {
            serviceRef?.clear()
        }
    }

    /**
     * Handler currently registered for volume callbacks. initAgoraEngine and initAgoraEngineV2 use
     * it as the marker for "already set up", and start/stopAudioVolumeIndication re-add or remove
     * it.
     */
    private var rtcEngineEventHandler: IRtcEngineEventHandler? = null
    /**
     * Every handler this instance has added to the manager. onDestroy and performCleanup remove
     * exactly these, so handlers owned by other instances stay attached to the engine.
     */
    private val allRtcHandlers = ArrayList<IRtcEngineEventHandler>()
    private var agoraRtManager: AgoraRtManager? = null
    private var ownerAccount: AccountSessionManager.Snapshot? = null
    private var onAudioVolumeIndicationListener: OnAudioVolumeIndicationListener? = null
    private var audioVolumeListenerOwner: String? = null
    /**
     * Plain copy of one speaker's fields, taken under the lock so that a queued frame holds no
     * engine-supplied AudioVolumeInfo object.
     */
    private data class AudioVolumePayload(
        val uid: Int,
        val volume: Int,
        val vad: Int,
        val voicePitch: Double
    )
    /**
     * One pending callback result. version is the audioVolumeVersion value at the time of posting,
     * and dispatch drops the frame if the counter has moved since.
     */
    private data class AudioVolumeFrame(
        val speakers: Array<AudioVolumeInfo>?,
        val totalVolume: Int,
        val version: Long
    )
    private val audioVolumeHandler = Handler(Looper.getMainLooper())
    private val audioVolumeLock = Any()
    /**
     * At most one frame waits per slot. A newer callback replaces an older one that has not been
     * dispatched yet, so a burst between two main-thread turns delivers only its last local and
     * last remote frame.
     */
    private var pendingLocalVolume: AudioVolumeFrame? = null
    private var pendingRemoteVolume: AudioVolumeFrame? = null
    /**
     * True while a dispatch is already posted, which keeps each burst to one Handler post.
     */
    private var audioVolumeScheduled = false

    @Volatile
    private var audioVolumeVersion = 0L

    private var roomOwnerId = 0L

    private var ownerUid: String = ""

    private var ownerRoomId: String = ""

    /**
     * Engine generation the current handler was built for. initAgoraEngineV2 compares it with
     * engine.engineGeneration to decide whether to rebuild the handler.
     */
    @Volatile
    internal var initializedEngineGeneration = -1L

    /**
     * Runs on the main looper. It takes both pending frames and the listener under the lock, then
     * checks every frame outside the lock.
     */
    private val dispatchAudioVolume = Runnable {
        val frames: List<AudioVolumeFrame>
        val listener: OnAudioVolumeIndicationListener?
        synchronized(audioVolumeLock) {
            audioVolumeScheduled = false
            frames = listOfNotNull(pendingLocalVolume, pendingRemoteVolume)
            pendingLocalVolume = null
            pendingRemoteVolume = null
            listener = onAudioVolumeIndicationListener
        }
        // A frame is delivered only when three things still hold: its version is current, this
        // instance's owner is still the active, current-account owner, and the manager is in the
        // bound room. A clearPendingAudioVolume call that lands after the snapshot still bumps the
        // version, so those frames are dropped.
        frames.forEach { frame ->
            if (frame.version == audioVolumeVersion &&
                isRoomOwner(roomOwnerId) &&
                agoraRtManager?.getRoomId() == ownerRoomId) {
                listener?.onAudioVolumeIndication(frame.speakers, frame.totalVolume)
            }
        }
    }

    private var assistBinder: AssistService.LocalBinder? = null
    private var mConnection: AssistServiceConnection? = null
    private var isStopSelf = false

    private var wakeLockAcquired = false
    private var mWakeLock: PowerManager.WakeLock? = null

    /**
     * Handles the helper service connection. On connect it stops the helper's foreground state and
     * unbinds at once, so the connection is only held for that single call.
     */
    inner class AssistServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.d("AssistService: onServiceConnected")
            assistBinder = service as? AssistService.LocalBinder
            assistBinder?.service?.stopForeground(true)
            mConnection?.let { unbindService(it) }
            mConnection = null
        }

        override fun onServiceDisconnected(name: ComponentName) {
            assistBinder = null
        }
    }

    /**
     * 获取WakeLock防止系统休眠
     */
    @Synchronized
    private fun acquireWakeLock() {
        // Guarded by the flag rather than by isHeld alone, so repeated onCreate/onBind calls
        // acquire at most once.
        if (wakeLockAcquired) return

        if (mWakeLock == null) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // Reference counting is off, so one release() frees the lock no matter how many
            // acquire calls came before.
            mWakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "$packageName:${AgoraRtcEngineService::class.java.name}"
            ).apply { setReferenceCounted(false) }
        }

        if (mWakeLock?.isHeld == false) {
            // 根据时间动态调整超时时间
            val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            // The hour runs from 0 to 23. Any hour from 23:00 through 06:59 gets a 5-second
            // timeout, and every other hour gets 300000 ms (5 minutes). For example, 22:30 gives 5
            // minutes and 06:59 gives 5 seconds.
            val timeout = if (currentHour >= 23 || currentHour <= 6) 5000L else 300000L
            mWakeLock?.acquire(timeout)
            wakeLockAcquired = true
            LogUtils.d("WakeLock acquired")
        }
    }

    /**
     * 释放WakeLock
     */
    @Synchronized
    private fun releaseWakeLock() {
        // The flag is cleared only when the lock is still held at release time.
        if (!wakeLockAcquired) return

        mWakeLock?.let { wl ->
            if (wl.isHeld) {
                wl.release()
                wakeLockAcquired = false
                LogUtils.d("WakeLock released")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Both onCreate and onBind call this; the flag makes the second call a no-op.
        acquireWakeLock()
    }

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.e("onBind")
        acquireWakeLock()
        // 创建一个安全的 Binder 引用
        val binderInstance = AgoraRtcEngineBinder(this)
        // Published through the delegate so that performCleanup can later clear this same binder
        // and drop the delegate's reference.
        AgoraServiceDelegate.newInstance().binderRef = WeakReference(binderInstance)
        return binderInstance
    }

    /**
     * These getters return null until an engine-init path has set agoraRtManager, and again after
     * performCleanup.
     */
    val roomId get() = agoraRtManager?.getRoomId()
    val isRemoteAudioEnabled get() = agoraRtManager?.isRemoteAudioEnabled()

    val isLocalAudioEnabled get() = agoraRtManager?.isLocalAudioEnabled()

    fun canEnableAiEchoCancellation(): Boolean =
        agoraRtManager?.canEnableAiEchoCancellation() == true

    fun isAiEchoCancellationEnabled(): Boolean =
        agoraRtManager?.isAiEchoCancellationEnabled() == true

    fun setAiEchoCancellationEnabled(enabled: Boolean): Boolean =
        agoraRtManager?.setAiEchoCancellationEnabled(enabled) == true

    @Synchronized
    fun bindRoom(owner: Long, uid: String, roomId: String, account: AccountSessionManager.Snapshot): Boolean {
        val currentOwner = activeRoomOwner.get()
        if (
            owner != currentOwner ||
            uid.toIntOrNull() == null ||
            uid != UserUtils.currentUidForDiagnostics() ||
            roomId.isBlank() ||
            !AccountSessionManager.isCurrent(account, UserUtils.currentUidForDiagnostics())
        ) {
            return false
        }
        val previousOwner = roomOwnerId
        // A new owner must not see volume frames queued for the previous owner, so the pending
        // frames are invalidated first.
        if (previousOwner != owner) {
            clearPendingAudioVolume()
        }
        roomOwnerId = owner
        ownerUid = uid
        ownerRoomId = roomId
        ownerAccount = account
        agoraRtManager?.bindRoom(uid, roomId, account)
        // Publishing is re-enabled only when ownership changes hands; re-binding the same owner
        // keeps whatever publish state it set.
        if (previousOwner != owner) {
            agoraRtManager?.setPublishAllowed(true)
        }
        return true
    }

    @Synchronized
    fun isRoomOwner(owner: Long): Boolean {
        val activeOwner = activeRoomOwner.get()
        // Zero is never an owner, because ownerSequence ids start at 1. The owner must match both
        // the global active id and this instance's bound id, and its account snapshot must still
        // be current.
        return owner != 0L &&
            owner == activeOwner &&
            owner == roomOwnerId &&
            ownerAccount?.let { AccountSessionManager.isCurrent(it, UserUtils.currentUidForDiagnostics()) } == true
    }

    @Synchronized
    fun releaseRoomOwner(owner: Long) {
        if (owner == roomOwnerId) {
            // compareAndSet clears the global active id only if it still equals this owner, so an
            // id activated by newer code is left untouched.
            activeRoomOwner.compareAndSet(owner, 0L)
            roomOwnerId = 0L
            
            agoraRtManager?.releaseRoomOwner()
        }
    }

    @Synchronized
    fun claimFloatingRoom(roomId: String): Long {
        val account = ownerAccount ?: return 0L
        if (ownerRoomId != roomId || !isRoomOwner(roomOwnerId)) return 0L
        val ownerId = newRoomOwnerId(true)
        return if (bindRoom(ownerId, ownerUid, roomId, account)) ownerId else 0L
    }

    @Synchronized
    fun onRoomCommand(owner: Long, action: String, intent: JSONObject? = null): Boolean {
        if (!isRoomOwner(owner)) {
            return false
        }
        // Makes sure the engine and the volume handler exist for the current generation before the
        // command runs.
        initAgoraEngineV2()
        // 以当前房主绑定的房间和用户覆盖命令参数
        val payload = JSONObject()
        if (intent != null) {
            payload.putAll(intent)
        }
        // Overwrites any roomId or uid in the caller's JSON with the bound owner's values.
        // ownerUid parses as Int because bindRoom only stores uid strings that pass toIntOrNull.
        payload.put("roomId", ownerRoomId)
        payload.put("uid", ownerUid.toInt())
        onCommand(action, payload)
        return true
    }

    @Synchronized
    fun restoreRemoteAudio(owner: Long, enabled: Boolean) {
        if (!isRoomOwner(owner)) {
            return
        }
        initAgoraEngineV2()
        agoraRtManager?.restoreRemoteAudio(enabled)
    }

    fun startAudioVolumeIndication() {
        // Only re-registers the existing handler; this does nothing until an init path has created
        // one.
        rtcEngineEventHandler?.let { agoraRtManager?.addHandler(it) }
    }

    fun stopAudioVolumeIndication() {
        rtcEngineEventHandler?.let { agoraRtManager?.removeHandler(it) }
    }

    @Synchronized
    fun setPublishAllowed(owner: Long, allowed: Boolean) {
        if (isRoomOwner(owner)) {
            agoraRtManager?.setPublishAllowed(allowed)
        }
    }

    fun playSudGameBgm(path: String, loopCount: Int, volume: Int): Int {
        // Returns -1 when no manager is set; otherwise it passes through the manager's result. The
        // other Sud game audio methods below do the same.
        return agoraRtManager?.playSudGameBgm(path, loopCount, volume) ?: -1
    }

    fun stopSudGameBgm() {
        agoraRtManager?.stopSudGameBgm()
    }

    fun setSudGameBgmVolume(volume: Int): Int {
        return agoraRtManager?.setSudGameBgmVolume(volume) ?: -1
    }

    fun playSudGameEffect(
        key: String,
        path: String,
        loopCount: Int,
        volume: Int
    ): Int {
        return agoraRtManager?.playSudGameEffect(key, path, loopCount, volume) ?: -1
    }

    fun stopSudGameEffect(key: String) {
        agoraRtManager?.stopSudGameEffect(key)
    }

    fun setSudGameEffectVolume(key: String, volume: Int): Int {
        return agoraRtManager?.setSudGameEffectVolume(key, volume) ?: -1
    }

    fun stopSudGameEffects() {
        agoraRtManager?.stopSudGameEffects()
    }

    fun stopAndReleaseSudGameAudio() {
        agoraRtManager?.stopAndReleaseSudGameAudio()
    }


    @Synchronized
    fun setOnAudioVolumeIndicationListener(owner: String, listener: OnAudioVolumeIndicationListener?) {
        // Takes the service monitor and then audioVolumeLock, the same order used elsewhere;
        // clearPendingAudioVolume re-enters the lock it already holds.
        synchronized(audioVolumeLock) {
            // Setting the same owner and listener again is a no-op, so frames already queued
            // survive the call.
            if (audioVolumeListenerOwner == owner && onAudioVolumeIndicationListener === listener) {
                return
            }
            clearPendingAudioVolume()
            audioVolumeListenerOwner = owner
            onAudioVolumeIndicationListener = listener
        }
    }

    @Synchronized
    fun clearOnAudioVolumeIndicationListener(owner: String) {
        synchronized(audioVolumeLock) {
            // Only the owner that installed the listener can clear it; any other owner string is
            // ignored.
            if (audioVolumeListenerOwner != owner) {
                return
            }
            clearPendingAudioVolume()
            audioVolumeListenerOwner = null
            onAudioVolumeIndicationListener = null
        }
    }

    @Synchronized
    fun setOnAudioVolumeIndicationListener(listener: OnAudioVolumeIndicationListener?) {
        synchronized(audioVolumeLock) {
            // The ownerless setter cannot remove a listener installed with an owner: passing null
            // is ignored while an owner is recorded. A non-null listener still replaces it and
            // drops the owner.
            if (listener == null && audioVolumeListenerOwner != null) {
                return
            }
            if (audioVolumeListenerOwner == null && onAudioVolumeIndicationListener === listener) {
                return
            }
            clearPendingAudioVolume()
            audioVolumeListenerOwner = null
            onAudioVolumeIndicationListener = listener
        }
    }

    private fun clearPendingAudioVolume() {
        synchronized(audioVolumeLock) {
            // Incrementing the version invalidates frames a dispatch may already have snapshotted;
            // removeCallbacks cancels a dispatch that has not run yet.
            audioVolumeVersion++
            pendingLocalVolume = null
            pendingRemoteVolume = null
            audioVolumeScheduled = false
            audioVolumeHandler.removeCallbacks(dispatchAudioVolume)
        }
    }

    /**
     * 创建前台服务使用的通知渠道
     *
     * @return 渠道id，低于 Android O 时为空字符串
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun createNotificationChannel(): String {
        // The channel uses high importance and no sound.
        var id = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val CHANNEL_ID = "agora_foreground_channel"
            val channel = NotificationChannel(
                CHANNEL_ID,
                "keke语音",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "keke语音服务中"
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            val service = getSystemService(NotificationManager::class.java)
            service?.createNotificationChannel(channel)
            id = CHANNEL_ID
        }
        return id
    }


    override fun onDestroy() {
        LogUtils.e("onDestroy")
        // Clears the listener and its owner before the restart branch, so a restarted instance
        // starts with no listener.
        synchronized(audioVolumeLock) {
            clearPendingAudioVolume()
            onAudioVolumeIndicationListener = null
            audioVolumeListenerOwner = null
        }
        RtcTraceReporter.record(
            "service_destroy",
            mapOf(
                "active_mic" to LiveRoomHolder.isSelfOnMic(),
                "floating" to LiveRoomHolder.getInstance().isFloating,
                "stop_self" to isStopSelf
            ),
            force = true
        )
        RtcTraceReporter.flush("service_destroy", roomId = agoraRtManager?.getTraceRoomId())

        // 在麦上被销毁时尝试重启服务，超过重试次数后才清理资源
        // The restarted instance keeps the engine and the channel; only this instance's handlers
        // leave it. The attempts are counted across instances and start over once cleanup runs.
        if (shouldRestartService()) {
            // restartAttempts lives in the companion object, so it counts restarts across service
            // instances; it resets to 0 only when cleanup runs. The early return skips
            // performCleanup, which leaves the engine and the channel in place.
            if (restartAttempts < MAX_RESTART_ATTEMPTS) {
                restartAttempts++
                allRtcHandlers.forEach { agoraRtManager?.removeHandler(it) }
                allRtcHandlers.clear()
                restartService()
                return
            }
        }

        restartAttempts = 0
        performCleanup()
        super.onDestroy()
    }

    /**
     * 专门用于重启Service
     */
    private fun restartService() {
        LogUtils.w("Service destroyed while user is speaking, attempting to restart")
        RtcTraceReporter.record(
            "service_restart",
            mapOf("attempt" to restartAttempts),
            force = true
        )
        // The restarted instance handles action "8" in onStartCommand by calling startForeground,
        // which startForegroundService on Android O and above expects.
        val intent = Intent(applicationContext, AgoraRtcEngineService::class.java).apply {
            action = "8"
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RtcTraceReporter.record(
                "service_restart_error",
                mapOf("exception" to e.javaClass.simpleName),
                force = true
            )
        }
    }

    /**
     * 检查是否需要重启Service
     */
    private fun shouldRestartService(): Boolean {
        // 只在用户正在说话且没有悬浮窗时才重启
        return LiveRoomHolder.isSelfOnMic() &&
                !LiveRoomHolder.getInstance().isFloating &&
                !isStopSelf
    }

    /**
     * 资源清理逻辑
     */
    private fun performCleanup() {
        // 保证RTCEngine资源被正常的释放
        for (handler in allRtcHandlers) {
            // Each removal is wrapped separately, so one failure does not leave the remaining
            // handlers attached.
            try {
                agoraRtManager?.removeHandler(handler)
            } catch (e: Exception) {
                LogUtils.e("removeHandler error: ${e.message}")
            }
        }
        allRtcHandlers.clear()
        rtcEngineEventHandler = null

        releaseWakeLock()
        // The mic and the channel are left before destroy() so the manager can end the session
        // before its resources are released.
        agoraRtManager?.levelMic("AgoraRtcEngineService_onDestroy")
        agoraRtManager?.levelChatRoom("AgoraRtcEngineService_onDestroy")
        agoraRtManager?.destroy()
        agoraRtManager = null

        // A room id still known to JobUtils triggers the same leave-room local broadcast that the
        // leave commands send.
        val roomId = JobUtils.getRoomId()
        if (!TextUtils.isEmpty(roomId)) {
            val intent = Intent()
            intent.action = ACTION_API_LEVEROOM
            intent.putExtra("module_chartroom_float_roomId", roomId)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

        // After this, any component still holding the binder gets null from getService().
        AgoraServiceDelegate.newInstance().binderRef?.get()?.clear()
        AgoraServiceDelegate.newInstance().binderRef = null
        
        try {
            if (mConnection != null) {
                unbindService(mConnection!!)
            }
        } catch (e: Exception) {
            LogUtils.e("Error unbinding service: ${e.message}")
        } finally {
            mConnection = null
        }
    }


    @Deprecated("暂不走这个方式")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.e("onStartCommand")
        // Any action other than kill clears the stop flag, so a later onDestroy may again restart
        // the service.
        if (isStopSelf && intent?.action != ACTION_KILL) {
            isStopSelf = false
        }
        // A null intent maps to "", which matches no branch; the call then only returns the
        // superclass result.
        when (intent?.action ?: "") {
            ACTION_SETUPMIC -> {
                agoraRtManager?.setupMic(intent.toString())
            }

            ACTION_CLOSE_MUTELOCALAUDIOSTREAM -> {
                agoraRtManager?.muteLocalAudioStream(true, intent.toString())
            }

            ACTION_JOINCHATROOM -> {
                handleJoinChatRoomCommand(intent)
            }

            ACTION_OPEN_MUTEALLREMOTEAUDIOSTREAMS -> {
                agoraRtManager?.muteAllRemoteAudioStreams(false)
            }

            ACTION_LEVELMIC -> {
                agoraRtManager?.levelMic(intent.toString())
            }

            ACTION_INIT_RTCENGINE -> {
                initAgoraEngine()
            }

            ACTION_OPEN_MUTELOCALAUDIOSTREAM -> {
                agoraRtManager?.muteLocalAudioStream(false, intent.toString())
            }

            ACTION_AUDIOPROFILE_CHAT -> {
                setAudioProfileMode(singMode = false)
            }

            ACTION_AUDIOPROFILE_Sing -> {
                setAudioProfileMode(singMode = true)
            }

            ACTION_CLOSE_MUTEALLREMOTEAUDIOSTREAMS -> {
                agoraRtManager?.muteAllRemoteAudioStreams(true)
            }

            ACTION_LEVELCHATROOM -> {
                handleLeaveChatRoomCommand(intent)
            }

            ACTION_KILL -> {
                handleKillCommand()
            }

            "8" -> {
                startForeground(PID, notification)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleJoinChatRoomCommand(intent: Intent?) {
        val token =intent?.getStringExtra("token")
        val roomId = intent?.getStringExtra("roomId")
        // When the requested room differs from the current one, only the channel is left before
        // joining; the mic is left unchanged here.
        if (agoraRtManager?.getRoomId() != roomId) {
            agoraRtManager?.onlylevelChatRoom()
        }
        // getIntExtra falls back to 0, so uid is null only when the intent itself is null.
        val uid = intent?.getIntExtra("uid", 0)

        // A failed foreground start is logged and the join still goes ahead.
        try {
            startForeground(PID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (token != null && roomId != null && uid != null) {
            agoraRtManager?.joinChatRoom(token, roomId, uid)
        }
    }

    private fun handleKillCommand() {
        // Setting this makes shouldRestartService return false, so the onDestroy that follows
        // stopSelf runs the full cleanup.
        isStopSelf = true
        RtcTraceReporter.record(
            "service_stop",
            mapOf("active_mic" to LiveRoomHolder.isSelfOnMic()),
            force = true
        )
        RtcTraceReporter.flush("service_stop", roomId = agoraRtManager?.getTraceRoomId())
        stopSelf()
    }

    private fun handleLeaveChatRoomCommand(intent: Intent?) {
        // Leaves the mic and then the channel. The broadcast carries the intent's roomId, which
        // may be null.
        stopForeground(true)
        agoraRtManager?.levelMic(intent.toString() + "_ACTION_LEVELCHATROOM_001")
        agoraRtManager?.levelChatRoom(intent.toString() + "_ACTION_LEVELCHATROOM_001")

        val intent1 = Intent()
        intent1.action = ACTION_API_LEVEROOM
        val roomId = intent?.getStringExtra("roomId")
        intent1.putExtra("module_chartroom_float_roomId", roomId)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1)
    }

    /** JSONObject 风格的命令入口，命令执行过程会被 RtcTraceReporter 记录。 */
    fun onCommand(action: String, intent: JSONObject? = null) {
        // The trace room id comes from the JSON "roomId" first and falls back to the manager's
        // trace room id; an empty trace id becomes null.
        val roomId = intent?.getString("roomId")
            ?: agoraRtManager?.getTraceRoomId()?.takeIf { it.isNotEmpty() }
        RtcTraceReporter.command(action, roomId, intent?.getString("form")) {
            executeCommand(action, intent)
        }
    }

    fun setAudioProfileMode(singMode: Boolean): Boolean {
        val engine = agoraRtManager
        if (engine == null) {
            LogUtils.w("ignore audio profile switch: AgoraRtManager is unavailable")
            return false
        }
        // Returns the manager's own result, or false when no manager is set.
        return if (singMode) {
            engine.setChatModelSing()
        } else {
            engine.setChatModelChat()
        }
    }

    /** JSONObject 版本的命令分发。 */
    private fun executeCommand(name: String, data: JSONObject?) {
        if (isStopSelf && name != ACTION_KILL) {
            isStopSelf = false
        }
        when (name) {
            ACTION_SETUPMIC -> agoraRtManager?.setupMic(data.toString())
            ACTION_CLOSE_MUTELOCALAUDIOSTREAM -> agoraRtManager?.muteLocalAudioStream(
                true,
                data.toString()
            )
            // Unlike the Intent path, unmuting here goes through setLocalMuted and passes a
            // userInitiated flag. fastjson's getBooleanValue gives false when the key is missing.
            ACTION_OPEN_MUTELOCALAUDIOSTREAM -> {
                val userInitiated = data?.getBooleanValue("userInitiated") == true
                agoraRtManager?.setLocalMuted(false, userInitiated)
            }
            ACTION_OPEN_MUTEALLREMOTEAUDIOSTREAMS -> agoraRtManager?.muteAllRemoteAudioStreams(
                false
            )
            ACTION_CLOSE_MUTEALLREMOTEAUDIOSTREAMS -> agoraRtManager?.muteAllRemoteAudioStreams(
                true
            )
            ACTION_AUDIOPROFILE_CHAT -> setAudioProfileMode(singMode = false)
            ACTION_AUDIOPROFILE_Sing -> setAudioProfileMode(singMode = true)
            ACTION_JOINCHATROOM -> {
                handleJoinChatRoomCommandV2(data)
            }
            ACTION_LEVELCHATROOM -> {
                handleLeaveChatRoomCommandV2(data)
            }
            ACTION_LEVELCHATROOM_NO_API -> {
                handleLeaveChatRoomNoApi(data)
            }
            ACTION_LEVELMIC -> agoraRtManager?.levelMic(data.toString())
            ACTION_INIT_RTCENGINE -> initAgoraEngineV2()
            ACTION_KILL -> handleKillCommand()
        }
    }


    /**
     * Unlike the Intent version, this does not leave a different current room before joining.
     * fastjson's getIntValue gives 0 for a missing key, so uid is non-null whenever data is.
     */
    private fun handleJoinChatRoomCommandV2(data: JSONObject?) {
        val token =data?.getString("token")
        val roomId = data?.getString("roomId")
        val uid = data?.getIntValue("uid")

        try {
            startForeground(PID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (token != null && roomId != null && uid != null) {
            agoraRtManager?.joinChatRoom(token, roomId, uid)
        }
    }

    /**
     * Leaves only the channel: no mic call and no leave-room broadcast.
     */
    private fun handleLeaveChatRoomNoApi(data: JSONObject?) {
        stopForeground(true)
        agoraRtManager?.levelChatRoom(data.toString() + "_ACTION_LEVELCHATROOM_NO_API_002")

    }


    /**
     * Leaves the channel without calling levelMic, then broadcasts the leave through the
     * application context.
     */
    private fun handleLeaveChatRoomCommandV2(data: JSONObject?) {
        stopForeground(true)
        agoraRtManager?.levelChatRoom(data.toString() + "_ACTION_LEVELCHATROOM_003")

        val intent = Intent()
        intent.action = ACTION_API_LEVEROOM
        val roomId = data?.getString("roomId")
        intent.putExtra("module_chartroom_float_roomId", roomId)
        LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(intent)
    }




    /**
     * Legacy setup. The handler is built once per service instance and is never rebuilt for a new
     * engine generation. It forwards every volume callback as a local "AudioVolumeIndication"
     * broadcast instead of using the listener queue.
     */
    private fun initAgoraEngine() {
        if (agoraRtManager == null) {
            agoraRtManager = AgoraRtManager.instance
        }
        if (rtcEngineEventHandler != null) return
        agoraRtManager!!.enableAudioVolumeIndication()
        val handler = object : IRtcEngineEventHandler() {
            override fun onAudioVolumeIndication(
                speakers: Array<AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                val intent = Intent()
                intent.action = "AudioVolumeIndication"
                intent.putExtra("totalVolume", totalVolume)
                intent.putExtra("speakers", ArrayList((speakers?.toMutableList()) ?: arrayListOf()))
                LocalBroadcastManager.getInstance(this@AgoraRtcEngineService).sendBroadcast(intent)
            }
        }
        rtcEngineEventHandler = handler
        agoraRtManager!!.addHandler(handler)
        allRtcHandlers.add(handler)

    }


    private fun initAgoraEngineV2() {
        // The manager is refreshed from the singleton and re-bound to the stored owner on every
        // call, even when the handler is reused.
        val engine = AgoraRtManager.instance.also { agoraRtManager = it }
        ownerAccount?.let { engine.bindRoom(ownerUid, ownerRoomId, it) }
        // The handler is rebuilt only after the engine generation changes. Example: a handler
        // built for generation 3 stays while the engine reports 3. Once the engine reports 4, the
        // old handler is removed and a new one captures 4; a late callback from the old handler
        // then sees 3 != 4 and is dropped.
        if (rtcEngineEventHandler != null &&
            initializedEngineGeneration == engine.engineGeneration) return
        rtcEngineEventHandler?.let {
            engine.removeHandler(it)
            allRtcHandlers.remove(it)
        }
        initializedEngineGeneration = engine.engineGeneration
        // Frames produced for the previous engine are invalidated before the new handler starts
        // posting.
        clearPendingAudioVolume()
        val generation = initializedEngineGeneration
        engine.enableAudioVolumeIndication()
        val handler = object : IRtcEngineEventHandler() {
            override fun onAudioVolumeIndication(
                speakers: Array<AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                if (generation == initializedEngineGeneration) {
                    postAudioVolume(speakers, totalVolume)
                }
            }
        }
        rtcEngineEventHandler = handler
        engine.addHandler(handler)
        allRtcHandlers.add(handler)
    }

    internal fun postAudioVolume(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
        synchronized(audioVolumeLock) {
            // Nothing is buffered while no listener is set, so frames produced before a listener
            // arrives are never delivered.
            if (onAudioVolumeIndicationListener == null) return
            val copied = speakers?.map { AudioVolumePayload(it.uid, it.volume, it.vad, it.voicePitch) }
            val frame = AudioVolumeFrame(
                copied?.map { payload ->
                    AudioVolumeInfo().apply {
                        uid = payload.uid
                        volume = payload.volume
                        vad = payload.vad
                        voicePitch = payload.voicePitch
                    }
                }?.toTypedArray(),
                totalVolume,
                audioVolumeVersion
            )
            // A frame that contains uid 0 goes to the local slot, and every other frame, including
            // a null speaker array, goes to the remote slot. So a local and a remote frame from
            // the same burst are both delivered, local first.
            if (copied?.any { it.uid == 0 } == true) {
                pendingLocalVolume = frame
            } else {
                pendingRemoteVolume = frame
            }
            if (!audioVolumeScheduled) {
                audioVolumeScheduled = true
                audioVolumeHandler.post(dispatchAudioVolume)
            }
        }
    }

    @get:SuppressLint("LaunchActivityFromNotification")
    private val notification: Notification
        get() {
            // Below Android O the channel id stays empty; from O on, the low-importance channel is
            // created on each read, with the same id every time.
            var channel_id = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                val notificationChannel = NotificationChannel(
                    "notification_id_001",
                    "notification_name",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationChannel.lockscreenVisibility =
                    Notification.VISIBILITY_PRIVATE //锁屏界面上隐藏通知的具体内容
                notificationManager?.createNotificationChannel(notificationChannel)
                channel_id = notificationChannel.id
            }
            val builder = NotificationCompat.Builder(this, channel_id)
            val notification = builder
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setContentTitle("keke语音")
                .setContentText("keke语音服务中")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // The tap action is attached only while the manager reports a non-empty room. It is an
            // explicit broadcast to AgoraBroadcastReceiver, restricted to a fixed package, that
            // carries the room id.
            if (!TextUtils.isEmpty(agoraRtManager?.getRoomId())) {
                val intentImage = Intent(this, AgoraBroadcastReceiver::class.java)
                intentImage.action = "com.solvimex.agora"
                intentImage.putExtra("roomId", agoraRtManager?.getRoomId())
                intentImage.setPackage("com.galnoto.guoguo")
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each build
                // replaces the roomId extra. FLAG_IMMUTABLE keeps receivers from altering it.
                notification.setContentIntent(
                    PendingIntent.getBroadcast(
                        this,
                        0,
                        intentImage,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            notification.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_app_launcher))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId(channel_id)
            }
            return builder.build()
        }


    companion object {
        /**
         * Used as the foreground notification id in every startForeground call in this file.
         */
        private const val PID = 30000
        /**
         * Starts at 0 and incrementAndGet hands out 1 first, so 0 stays free to mean "no owner" in
         * isRoomOwner and releaseRoomOwner.
         */
        private val ownerSequence = AtomicLong()
        /**
         * Shared by all service instances in the process; only newRoomOwnerId(true) sets it, and
         * releaseRoomOwner clears it.
         */
        private val activeRoomOwner = AtomicLong()
        private var restartAttempts = 0
        private const val MAX_RESTART_ATTEMPTS = 3

        @JvmStatic
        fun newRoomOwnerId(activate: Boolean = false): Long =
            ownerSequence.incrementAndGet().also { id ->
                if (activate) activeRoomOwner.set(id)
            }

        const val ACTION_SETUPMIC = "action_setupMic" //设置角色
        const val ACTION_CLOSE_MUTELOCALAUDIOSTREAM = "action_close_mutelocalaudiostream" //禁用语音功能
        const val ACTION_JOINCHATROOM = "action_joinChatRoom" //加入频道
        const val ACTION_OPEN_MUTEALLREMOTEAUDIOSTREAMS = "action_open_muteallremoteaudiostreams" //启用远端语音
        const val ACTION_LEVELMIC = "action_levelMic" // 角色禁用
        const val ACTION_INIT_RTCENGINE = "action_init_agora_rtcengine" //初始化声网rtc
        const val ACTION_OPEN_MUTELOCALAUDIOSTREAM = "action_open_mutelocalaudiostream" //启用语音功能
        const val ACTION_AUDIOPROFILE_CHAT = "action_audioprofile_chat"//设置聊天模式
        const val ACTION_AUDIOPROFILE_Sing = "action_audioprofile_sing"//设置唱歌模式
        const val ACTION_CLOSE_MUTEALLREMOTEAUDIOSTREAMS = "action_close_muteallremoteaudiostreams" //禁用远端语音
        const val ACTION_LEVELCHATROOM = "action_levelChatRoom"  //离开频道
        const val ACTION_LEVELCHATROOM_NO_API = "action_levelChatRoom_no_api"  //离开频道,不发送离开房间广播
        const val ACTION_API_LEVEROOM = "action_api_leveroom" //离开房间广播
        const val ACTION_API_ENTERROOM = "action_api_enterroom" //进入房间广播
        /**
         * Handled by handleKillCommand on both the Intent and the JSON paths; it is the only
         * action that leaves isStopSelf set.
         */
        const val ACTION_KILL = "action_kill"
    }
}
