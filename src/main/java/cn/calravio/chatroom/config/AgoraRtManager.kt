/*
 * Keeps a single RTC engine that the chat room shares, and drives it through joining and leaving
 * channels, mic and mute state, audio modes, AI echo cancellation and game audio. Each engine
 * callback is posted to the main looper and run under the instance lock, and it is dropped if
 * engineGeneration has changed since that engine was created. Mic, mute, publish and remote-audio
 * requests only record the wanted state in AudioState. applyAudioState then reconciles that state
 * with the SDK through audioCall and rtcCall, and it schedules a retry or forces a leave when a
 * call fails. bindRoom must set the owner uid, room id and account first, because joinChatRoom
 * returns unless its arguments match them and isCurrentRoom gates every later audio change.
 */
package cn.calravio.chatroom.config

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import cn.calravio.chatroom.IAgoraInteraction
import cn.calravio.chatroom.R
import cn.calravio.common.BaseApplication
import cn.calravio.common.Constants
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.audio.AdvancedAudioOptions

class AgoraRtManager internal constructor() : IAgoraInteraction {

    companion object {
        /**
         * Delay before the audio mode is checked again after a route change. Each new route change
         * cancels the pending check and restarts the wait, so a burst of changes is handled once.
         */
        private const val AUDIO_ROUTE_REAPPLY_DELAY_MS = 500L

        /**
         * Created once, under a lock, by SharedInstanceFactory.
         */
        private val sharedInstance: AgoraRtManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SharedInstanceFactory)

        val instance: AgoraRtManager
            get() {
                // Each read runs initializeAndJoinChannel. That call only creates the engine when
                // none exists, so the first read after destroy() builds a new engine with a new
                // generation. It does not join a channel.
                sharedInstance.initializeAndJoinChannel()
                return sharedInstance
            }
    }

    private val TAG = "AgoraRtManager.class"
    /**
     * Null before creation and after destroy(). SDK calls go through ?. or rtcCall, so without an
     * engine they do nothing and report null or 1.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * Main-looper handler, made on the first instance read. It runs callbacks, audio retries,
     * leave timeouts and route-change checks, and all of them are dropped while it is null.
     */
    internal var mHandler: Handler? = null
    /**
     * Join waiting for the previous channel to be left. runPendingJoin consumes it, and leave
     * failure, leave timeout, a safety leave, levelChatRoom, bindRoom and destroy discard it.
     */
    private var pendingJoin: (() -> Unit)? = null
    /**
     * Five-second fallback posted by leaveChannelForPendingJoin. It clears the leaving state if
     * nothing else has done so by then.
     */
    internal var leaveTimeout: Runnable? = null
    /**
     * The wanted and confirmed audio state. bindRoom replaces it with a fresh object and carries
     * over only captureDisabled.
     */
    internal var audio = AudioState(captureDisabled = false)
        private set

    private var mRole: Void? = null
    /**
     * Cleared by levelChatRoom and destroy. getRoomId exposes it only while connected to the bound
     * room.
     */
    internal var mchannelName: String = ""
    @Volatile
    internal var requestedChannel: String = ""
    /**
     * Whether remote audio was muted when the join was issued. The join subscribes to remote audio
     * only when this is false, and AudioState.joined takes the same value as the remote state
     * already applied.
     */
    internal var remoteAtJoin = false
    internal var leaving = false
    internal var connected = false
    internal var joining = false
    /**
     * Set when a leave is forced because local audio could not be stopped. If that leave fails or
     * times out, the engine is destroyed instead.
     */
    internal var safetyLeaving = false
    /**
     * Raised on each engine creation and on destroy(). Handlers and retries capture the value they
     * saw, so work from an older engine is ignored, for example a generation-3 callback after
     * destroy has moved the value to 4.
     */
    var engineGeneration: Long = 0L
        private set
    private var account: AccountSessionManager.Snapshot? = null
    private var ownerUid: String = ""
    private var ownerRoomId: String = ""
    /**
     * Set by bindRoom and cleared by releaseRoomOwner. While it is false, isCurrentAccount fails,
     * and so does every audio apply and pending join.
     */
    private var roomOwnerActive = false
    /**
     * Mirrors the last working mode the SDK accepted, and changes only when setParameters returns
     * 0.
     */
    private var aiEchoCancellationEnabled = false
    /**
     * Null until a mode has been applied successfully, and again after leaving or destroy. AI echo
     * cancellation can only be enabled while this is CHAT.
     */
    private var appliedAudioMode: AgoraAudioMode? = null

    private var audioRetry: Runnable? = null
    /**
     * Number of audio retries since the last user-visible change. scheduleAudioRetry stops at 2,
     * and mic, mute and remote changes reset it.
     */
    private var audioRetryCount = 0
    private var pendingAudioRouteReapply: Runnable? = null
    /**
     * Whether external input was seen at the last check. The route-change policy compares against
     * it, and null means it is not yet known.
     */
    private var lastExternalAudioInputConnected: Boolean? = null
    @Volatile
    private var channelTrace: RtcTraceContext? = null
    private var sudBgmPath: String? = null
    private var sudBgmLoopCount = 0
    /**
     * Maps each game-effect key to a stable SDK effect id. Ids start at 10_000 and are kept until
     * stopAndReleaseSudGameAudio clears the map.
     */
    private val sudEffectIds = LinkedHashMap<String, Int>()
    private var nextSudEffectId = 10_000

    internal var joiningUid: Int = 0

    /**
     * Separates what the UI wants (onMic, localMuted, publishAllowed, remoteMuted) from what the
     * SDK last confirmed (applied*). A null applied value means unknown, so the next applyToSdk
     * sends the call again. mustLeave and needsRetry report the outcome of the last pass to the
     * caller.
     */
    class AudioState(captureDisabled: Boolean = false) {
        var onMic: Boolean = false
        /**
         * Null means no remote preference has been chosen yet, and applyToSdk then leaves remote
         * audio untouched.
         */
        var remoteMuted: Boolean? = null
        var localMuted: Boolean = true
        var publishAllowed: Boolean = true
        var captureDisabled: Boolean = captureDisabled
            private set
        var mustLeave: Boolean = false
            private set
        var needsRetry: Boolean = false
            private set
        /**
         * Starts true when capture begins disabled. Once set, it keeps local audio stopped until a
         * user-initiated unmute clears it in chooseMute.
         */
        var safetyStopped = captureDisabled
            private set
        private var appliedRole: Int? = null
        private var appliedLocal: Boolean? = null
        private var appliedRemote: Boolean? = null

        /**
         * Counts a call as done only when it returns 0. A null result (unknown op or no engine), a
         * non-zero code or an exception all set needsRetry and return false.
         */
        private fun apply(call: (String, Int) -> Int?, op: String, value: Int): Boolean {
            val ok = try {
                call(op, value) == 0
            } catch (e: Exception) {
                false
            }
            if (!ok) needsRetry = true
            return ok
        }

        /**
         * Tries muting twice. If both fail, it falls back to disabling capture, and if that fails
         * too it sets mustLeave so the caller leaves the channel. For example, two non-zero mute
         * results followed by enableLocalAudio(false) returning 0 leave captureDisabled true and
         * mustLeave false.
         */
        private fun applyStopLocal(call: (String, Int) -> Int?) {
            if (!apply(call, "local", 1) && !apply(call, "local", 1)) {
                appliedLocal = null
                safetyStopped = true
                localMuted = true
                if (!captureDisabled) captureDisabled = apply(call, "capture", 0)
                if (!captureDisabled) mustLeave = true
            } else appliedLocal = true
        }

        fun changeMic(onMic: Boolean) {
            // Any change of seat forces mute, so a user who just took or left the mic starts
            // silent until an explicit unmute.
            if (this.onMic != onMic) localMuted = true
            this.onMic = onMic
        }

        /**
         * Only a user-initiated unmute while on the mic and allowed to publish can clear
         * safetyStopped. Otherwise the result is still muted whenever any stop condition holds:
         * with safetyStopped true, chooseMute(false) keeps localMuted true.
         */
        fun chooseMute(muted: Boolean, userInitiated: Boolean = false) {
            if (!muted && userInitiated && onMic && publishAllowed) safetyStopped = false
            localMuted = muted || safetyStopped || !onMic || !publishAllowed
        }

        /**
         * Revoking publish forces mute. Allowing it again does not unmute.
         */
        fun allowPublish(allowed: Boolean) {
            publishAllowed = allowed
            if (!allowed) localMuted = true
        }

        /**
         * A new engine starts with nothing recorded as applied, so the next pass resends the role,
         * local state and remote state.
         */
        fun engineCreated() {
            captureDisabled = false
            invalidate()
        }

        fun joined(remoteAtJoin: Boolean) {
            // The join options set role 2 and remote subscription, so both are treated as applied.
            // Local mute stays unknown.
            appliedRole = 2
            appliedLocal = null
            appliedRemote = remoteAtJoin
        }

        fun invalidate() {
            appliedRole = null
            appliedLocal = null
            appliedRemote = null
        }

        /**
         * Reconciles the wanted state with the SDK in a fixed order: stop local audio, change the
         * role, then unmute or confirm the stop, then set remote audio. protectOnly forces
         * audience role and a local stop, and skips remote. For example, with onMic true,
         * localMuted false and appliedRole 2, it sends role 1, enables capture if it was disabled,
         * and then unmutes.
         */
        fun applyToSdk(protectOnly: Boolean = false, call: (String, Int) -> Int?) {
            needsRetry = false
            mustLeave = false
            val shouldStopLocal = protectOnly || !onMic || localMuted || !publishAllowed || safetyStopped
            // 1: 主播, 2: 观众
            val desiredRole = if (onMic && !protectOnly) {
                1
            } else {
                2
            }
            // Stopping happens before any role change, so a role switch never exposes live audio
            // that should be muted.
            if (shouldStopLocal) if (appliedLocal != true) applyStopLocal(call)
            // When local audio cannot be stopped by any means, the role falls back to audience
            // regardless of the mic state.
            val role = if (mustLeave) 2 else desiredRole
            var roleReady = appliedRole == role
            if (!roleReady) {
                var canReady = true
                // When becoming host while local audio must stay off, capture is disabled first.
                // If that fails, the role is not changed, and the stop is latched through
                // safetyStopped.
                if (role == 1 && shouldStopLocal && !captureDisabled) {
                    captureDisabled = apply(call, "capture", 0)
                    canReady = captureDisabled
                }
                if (!canReady) {
                    safetyStopped = true
                    localMuted = true
                } else {
                    // After a role call the local mute is treated as unknown. The earlier record
                    // is restored only when moving to audience.
                    val localBeforeRole = appliedLocal
                    appliedLocal = null
                    roleReady = apply(call, "role", role)
                    appliedRole = if (roleReady) role else null
                    if (roleReady && role == 2) {
                        appliedLocal = localBeforeRole
                    }
                }
            }
            // Unmute path: it needs the role to be in place, capture re-enabled if it was off, and
            // then a mute(false) that is not already confirmed. A failure leaves appliedLocal null
            // so the retry sends it again.
            if (!shouldStopLocal && !safetyStopped) {
                if (roleReady) {
                    var captureReady = true
                    if (captureDisabled) {
                        captureReady = apply(call, "capture", 1)
                        if (captureReady) captureDisabled = false
                    }
                    if (captureReady && appliedLocal != false) {
                        appliedLocal = if (apply(call, "local", 0)) false else null
                    }
                }
            } else {
                // Stop path. Once the mute is confirmed, capture is re-enabled, so a disabled
                // capture left over from an earlier fallback does not persist. For example,
                // captureDisabled true and a successful mute lead to enableLocalAudio(true).
                if (appliedLocal != true && !mustLeave) applyStopLocal(call)
                if (captureDisabled && appliedLocal == true) {
                    if (apply(call, "capture", 1)) captureDisabled = false
                }
            }
            // Remote audio is sent only once a preference exists and this is not a protect-only
            // pass. A failure resets appliedRemote to null so the call is repeated.
            remoteMuted?.takeUnless { protectOnly }?.let {
                if (appliedRemote != it) appliedRemote = if (apply(call, "remote", if (it) 1 else 0)) it else null
            }
        }
    }

    /**
     * 初始化 RTC 引擎
     */
    @Synchronized
    private fun initializeAndJoinChannel() {
        // Creates the engine only when none exists. If creation throws, mRtcEngine stays null, and
        // the next instance read tries again with a further generation.
        try {
            if (mHandler == null){
                mHandler = Handler(Looper.getMainLooper())
            }
            if (mRtcEngine == null) {
                val config = RtcEngineConfig()
                config.mContext = BaseApplication.applicationContext
                config.mAppId = "YOUR_AGORA_APP_ID"
                // The generation is raised before the handler is built, so the handler captures
                // the number of the engine it belongs to.
                engineGeneration += 1
                config.mEventHandler = createRtcHandler(engineGeneration)
                mRtcEngine =  RtcEngine.create(config)
                audio.engineCreated()
                RtcTraceReporter.record("engine_created")
                // Baseline for the first route-change comparison.
                lastExternalAudioInputConnected = hasExternalAudioInput()
                mRtcEngine?.setChannelProfile(1)
                mRtcEngine?.let { applyBaseAudioEngineConfiguration(it) }
                // The persisted mode is applied after the base configuration, so its parameters
                // are set last.
                applyPersistedAudioMode()

            }
        } catch (e: Exception) {
            RtcTraceReporter.record("engine_init_error", mapOf("exception" to e.javaClass.simpleName), force = true)
            e.printStackTrace()
        }
    }

    /**
     * Every callback is forwarded through postRtc with the generation of the engine that produced
     * it, so stale engines cannot change current state.
     */
    private fun createRtcHandler(generation: Long): IRtcEngineEventHandler {
        return object : IRtcEngineEventHandler() {
            override fun onLocalAudioStateChanged(state: Int, error: Int) {
                super.onLocalAudioStateChanged(state, error)
                postRtc(generation, LocalAudioStateChangedAction(error, this@AgoraRtManager, state))
            }

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                postRtc(generation, JoinChannelSuccessAction(this@AgoraRtManager, channel, uid, elapsed))
            }

            override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                postRtc(generation, LeaveChannelAction(this@AgoraRtManager))
            }

            override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                postRtc(generation, RejoinChannelSuccessAction(channel, this@AgoraRtManager, uid))
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
                super.onConnectionStateChanged(state, reason)
                postRtc(generation, ConnectionStateChangedAction(state, this@AgoraRtManager, reason))
            }

            override fun onError(err: Int) {
                super.onError(err)
                // Error 1033, which uplog labels as a busy recording device, goes to
                // ErrorResetAction. All other errors go to ErrorUplogAction.
                if (err == 1033) {
                    postRtc(generation, ErrorResetAction(this@AgoraRtManager, err))
                } else {
                    postRtc(generation, ErrorUplogAction(this@AgoraRtManager, err))
                }
            }

            override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
                super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
                postRtc(generation, ClientRoleChangedAction(this@AgoraRtManager, oldRole, newRole))
            }

            override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
                postRtc(generation, ClientRoleChangeFailedAction(this@AgoraRtManager, reason, currentRole))
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                postRtc(generation, AudioRouteChangedAction(this@AgoraRtManager, routing))
            }

        }
    }

    /** 在主线程执行回调，忽略已销毁引擎的回调 */
    private fun postRtc(generation: Long, action: () -> Unit) {
        // Runs on the main looper under the same lock as the @Synchronized methods, and only if
        // the engine generation is unchanged. With no handler the action is dropped.
        mHandler?.post {
            synchronized(this) {
                if (generation == engineGeneration) action()
            }
        }
    }

    /**
     * Holds only while a room is bound and AccountSessionManager still considers the bound
     * snapshot current for the signed-in uid.
     */
    private fun isCurrentAccount(): Boolean {
        if (!roomOwnerActive) return false
        val snapshot = account ?: return false
        return AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
    }

    internal fun isCurrentRoom(): Boolean {
        // Also requires the channel and uid of the issued join to match the bound room. A stale
        // join therefore cannot drive audio after a rebind.
        return isCurrentAccount() && requestedChannel == ownerRoomId && joiningUid.toString() == ownerUid
    }

    internal fun runPendingJoin() {
        // The closure is cleared before it runs, so it executes at most once, and a join it
        // triggers can store a new one.
        pendingJoin?.also { pendingJoin = null }?.invoke()
    }

    internal fun applyAudioState(stopOnly: Boolean = false) {
        // Skipped while leaving or for a room that is not current. When not connected, only a
        // stop-only pass goes through, so protective stops still reach the SDK before or after a
        // connection.
        if (leaving || !isCurrentRoom() || !connected && !stopOnly) return
        audio.applyToSdk(stopOnly) { operation, value -> audioCall(operation, value) }
        // When local audio cannot be stopped, the user is taken off the mic and the channel is
        // left, and any queued join is dropped.
        if (audio.mustLeave) {
            pendingJoin = null
            audio.changeMic(false)
            leaveChannelForPendingJoin()
            RtcTraceReporter.record("audio_safety_leave", force = true)
        } else if (audio.needsRetry) {
            scheduleAudioRetry()
        }
    }

    internal fun recordCallback(
        event: String,
        detail: Map<String, Any?> = emptyMap(),
        channel: String? = null,
        uid: Int? = null
    ) {
        // Uses the channel trace when it matches the callback, and otherwise starts an
        // unmatched-callback trace tagged with the uid.
        val trace = channelTrace?.forCallback(channel, uid)
            ?: RtcTraceReporter.newTrace("unmatched_rtc_callback", channel ?: getTraceRoomId())?.let {
                if (uid != null) it.copy(uid.toString()) else it
            }
        RtcTraceReporter.record(
            event,
            detail + mapOf(
                "rtc_channel" to getTraceRoomId(),
                "callback_scope" to if (channel == null) "engine" else "channel_uid"
            ),
            trace = trace
        )
    }

    private fun debugLog(block: () -> Unit) {
    }

    /**
     * 调用须加同步锁
     */
    private fun joinChannelNow(mToken: String, channelName: String, uid: Int, options: ChannelMediaOptions?) {
        requestedChannel = channelName
        joiningUid = uid
        joining = true
        connected = false
        remoteAtJoin = audio.remoteMuted == true
        val parent = RtcTraceReporter.current()
        channelTrace = parent ?: RtcTraceReporter.newTrace("join_room", channelName)
        // AI echo cancellation is switched off before each join, and the persisted mode is applied
        // again, which may re-enable it in CHAT.
        if (aiEchoCancellationEnabled) updateAiEchoCancellation(false)
        applyPersistedAudioMode()
        val engine = mRtcEngine
        if (engine == null) {
            joining = false
            requestedChannel = ""
            RtcTraceReporter.record("joinChannel", mapOf("engine_ready" to false), trace = channelTrace)
            return
        }
        engine.setParameters("{\"che.audio.adm.async_downlink_process\":true}")
        // A caller-supplied options object is modified in place with these settings.
        val roomOptions = (options ?: ChannelMediaOptions()).apply {
            clientRoleType = 2
            channelProfile = 1
            autoSubscribeAudio = !remoteAtJoin
        }
        val result = rtcCall(
            "joinChannel",
            mapOf("target_role" to 2, "auto_subscribe_audio" to !remoteAtJoin),
            engine,
        ) {
            it.joinChannel(
                mToken,
                channelName,
                uid,
                roomOptions,
            )
        }
        if (result != 0) {
            joining = false
            requestedChannel = ""
        }
    }

    @Synchronized
    override fun joinChatRoom(token: String, channelName: String, uid: Int, options: ChannelMediaOptions?) {
        if (uid.toString() != ownerUid || channelName != ownerRoomId || token.isBlank()) {
            return
        }
        if ((connected || joining) && !leaving && isCurrentRoom()) {
            return
        }
        val accountAtJoin = account
        pendingJoin = {
            if (ownerUid == uid.toString() &&
                ownerRoomId == channelName &&
                account == accountAtJoin &&
                isCurrentAccount()
            ) {
                joinChannelNow(token, channelName, uid, options)
            }
        }
        audio.applyToSdk(true) { operation, value -> audioCall(operation, value) }
        // Local audio could not be stopped, so the old channel is left and no new join is queued.
        if (audio.mustLeave) {
            pendingJoin = null
            leaveChannelForPendingJoin()
            return
        }
        // Leaving or joining resets SDK state, so nothing previously applied is trusted.
        audio.invalidate()
        if (requestedChannel.isEmpty()) {
            runPendingJoin()
        } else {
            leaveChannelForPendingJoin()
        }
    }

    /**
     * 调用须加同步锁
     */
    private fun leaveChannelForPendingJoin() {
        if (audio.mustLeave) safetyLeaving = true
        if (leaving) return
        leaving = true
        connected = false
        joining = false
        val left = try {
            rtcCall("leaveChannel", call = { it.leaveChannel() }) == 0
        } catch (e: Exception) {
            false
        }
        if (!left) {
            leaving = false
            pendingJoin = null
            if (safetyLeaving) destroy()
            return
        }
        // Replaces any earlier timeout, so only one is ever pending.
        leaveTimeout?.let { mHandler?.removeCallbacks(it) }
        val timeout = Runnable {
            synchronized(this) {
                leaving = false
                pendingJoin = null
                leaveTimeout = null
                audio.invalidate()
                if (safetyLeaving) destroy()
            }
            RtcTraceReporter.record("leave_callback_timeout", force = true)
        }
        leaveTimeout = timeout
        mHandler?.postDelayed(timeout, 5_000)
    }

    @Synchronized
    override fun levelChatRoom(josn: String?) {
        mchannelName = ""
        val shouldShutdownAudio = aiEchoCancellationEnabled
        if (shouldShutdownAudio) {
            updateAiEchoCancellation(false)
        }
        appliedAudioMode = null
        stopAndReleaseSudGameAudio()
        pendingJoin = null
        audio.onMic = false
        audio.localMuted = true
        if (requestedChannel.isNotEmpty() && !leaving) {
            audio.applyToSdk(true) { operation, value -> audioCall(operation, value) }
            leaveChannelForPendingJoin()
        }
        RtcTraceReporter.flush("leave_room", getTraceRoomId())
        channelTrace = null
    }

    @Synchronized
    override fun onlylevelChatRoom() {
        levelChatRoom(null)
    }

    @Synchronized
    override fun setChatModelChat(): Boolean {
        lastExternalAudioInputConnected = hasExternalAudioInput()
        return applyAudioMode(AgoraAudioMode.CHAT, true)
    }

    @Synchronized
    override fun setChatModelSing(): Boolean {
        val inputConnected = hasExternalAudioInput()
        lastExternalAudioInputConnected = inputConnected
        // SING is refused, with no SDK calls, unless the persisted sound-card switch is on.
        if (!MmkvHelper.getBool(Constants.PARAMS_SP_ROOM_PROFILE_SWITCH, false)) {
            return false
        }
        return applyAudioMode(AgoraAudioMode.SING, true)
    }

    @Synchronized
    fun restoreRemoteAudio(enabled: Boolean) {
        // Sets remote state only when no preference exists yet, so a choice already made wins. For
        // example, with remoteMuted false, restoreRemoteAudio(false) leaves it false.
        if (audio.remoteMuted == null) audio.remoteMuted = !enabled
        applyAudioState(false)
    }

    @Synchronized
    fun isRemoteAudioEnabled(): Boolean = audio.remoteMuted != true

    @Synchronized
    private fun applyPersistedAudioMode(): Boolean {
        // The policy chooses a mode from the persisted switch and profile, and the result is not
        // written back.
        val mode = AgoraAudioModePolicy.resolve(
            MmkvHelper.getBool(Constants.PARAMS_SP_ROOM_PROFILE_SWITCH, false),
            MmkvHelper.getInt(Constants.PARAMS_SP_ROOM_PROFILE, AgoraAudioMode.CHAT.persistedValue),
        )
        return applyAudioMode(mode, false)
    }

    @Synchronized
    private fun applyAudioMode(mode: AgoraAudioMode, persist: Boolean): Boolean {
        // With no engine it returns false and records nothing.
        val engine = mRtcEngine ?: run {
            Log.w(TAG, "applyAudioMode failed: mode=$mode, RTC engine is not ready")
            return false
        }
        // SING needs AI echo cancellation off first. If the SDK rejects turning it off, the mode
        // is not changed.
        if (mode == AgoraAudioMode.SING && !updateAiEchoCancellation(false)) {
            recordAudioModeResult(mode, false)
            return false
        }
        val success = runCatching {
            // Every call in the list runs even when an earlier one fails. The mode counts as
            // applied only if all of them return 0.
            val results = when (mode) {
                AgoraAudioMode.CHAT -> listOf(
                    engine.setParameters("{\"che.audio.aec.enable\":true}"),
                    engine.setParameters("{\"che.audio.ans.enable\":true}"),
                    engine.setParameters("{\"che.audio.agc.enable\":true}"),
                    engine.setParameters("{\"che.audio.custom_bitrate\":128000}"),
                    engine.setParameters("{\"che.audio.custom_payload_type\":78}"),
                    engine.adjustRecordingSignalVolume(128),
                )

                AgoraAudioMode.SING -> listOf(
                    engine.setParameters("{\"che.audio.aec.enable\":false}"),
                    engine.setParameters("{\"che.audio.ans.enable\":false}"),
                    engine.setParameters("{\"che.audio.agc.enable\":false}"),
                    engine.setParameters("{\"che.audio.custom_bitrate\":128000}"),
                    engine.setParameters("{\"che.audio.custom_payload_type\":78}"),
                    engine.adjustRecordingSignalVolume(128),
                )
            }
            results.all { it == 0 }
        }.getOrElse { error ->
            Log.e(TAG, "applyAudioMode exception: mode=$mode", error)
            false
        }
        if (success) {
            appliedAudioMode = mode
            // In CHAT, the persisted AI echo cancellation preference is restored after the mode
            // succeeds.
            if (mode == AgoraAudioMode.CHAT) {
                updateAiEchoCancellation(
                    MmkvHelper.getBool(Constants.PARAMS_SP_ROOM_AIAEC_ENABLED, false)
                )
            }
            if (persist) {
                MmkvHelper.put(Constants.PARAMS_SP_ROOM_PROFILE, mode.persistedValue)
            }
        } else {
            // A failed change keeps the previous mode. A failed reapply of the same mode marks it
            // as unknown, for example SING applied, SING retried and failed, so the value becomes
            // null.
            if (appliedAudioMode != mode) appliedAudioMode = null
        }
        recordAudioModeResult(mode, success)
        return success
    }

    private fun recordAudioModeResult(mode: AgoraAudioMode, success: Boolean) {
        recordAudioModeState(
            "应用音频模式",
            mapOf(
                "请求的音频模式" to audioModeLabel(mode),
                "执行结果" to operationResult(success),
            )
        )
    }

    private fun recordAudioModeState(name: String, data: Map<String, Any?>) {
        // Every record carries the current mode, the sound-card switch and the AI echo
        // cancellation flag, whichever action produced it.
        val currentMode = appliedAudioMode?.let(::audioModeLabel) ?: "未应用"
        RtcTraceReporter.record(
            name,
            data + mapOf(
                "当前音频模式" to currentMode,
                "声卡功能开关" to switchStatus(
                    MmkvHelper.getBool(Constants.PARAMS_SP_ROOM_PROFILE_SWITCH, false)
                ),
                "AI回声消除开关" to switchStatus(aiEchoCancellationEnabled),
            ),
            trace = RtcTraceReporter.current() ?: channelTrace,
        )
    }

    private fun audioModeLabel(mode: AgoraAudioMode): String = when (mode) {
        AgoraAudioMode.CHAT -> "手机模式"
        AgoraAudioMode.SING -> "声卡模式"
    }

    private fun switchStatus(enabled: Boolean): String = if (enabled) "开启" else "关闭"

    private fun operationResult(success: Boolean): String = if (success) "成功" else "失败"

    @Synchronized
    fun canEnableAiEchoCancellation(): Boolean = connected && appliedAudioMode == AgoraAudioMode.CHAT && isCurrentRoom()

    @Synchronized
    fun setAiEchoCancellationEnabled(enabled: Boolean): Boolean {
        // The preference is persisted only when the SDK accepted the change. The attempt is traced
        // either way.
        val confirmed = canEnableAiEchoCancellation() && updateAiEchoCancellation(enabled)
        if (confirmed) {
            MmkvHelper.put(Constants.PARAMS_SP_ROOM_AIAEC_ENABLED, enabled)
        }
        recordAudioModeState(
            "设置AI回声消除",
            mapOf(
                "请求的AI回声消除状态" to switchStatus(enabled),
                "执行结果" to operationResult(confirmed),
            ),
        )
        return confirmed
    }

    @Synchronized
    fun isAiEchoCancellationEnabled(): Boolean = aiEchoCancellationEnabled

    private fun updateAiEchoCancellation(enabled: Boolean): Boolean {
        // Enabling requires CHAT to be applied, while disabling is always attempted. The flag
        // changes only when the SDK returns 0.
        if (enabled && appliedAudioMode != AgoraAudioMode.CHAT) return false
        val engine = mRtcEngine ?: return false
        return try {
            val result = engine.setParameters("{\"che.audio.aiaec.working_mode\":${if (enabled) 1 else 0}}")
            if (result == 0) {
                aiEchoCancellationEnabled = enabled
                true
            } else {
                Log.w(TAG, "AIAEC working mode ${if (enabled) 1 else 0} failed: $result")
                false
            }
        } catch (error: Exception) {
            Log.e(TAG, "AIAEC working mode ${if (enabled) 1 else 0} failed", error)
            false
        }
    }

    private fun applyBaseAudioEngineConfiguration(engine: RtcEngine) {
        engine.setAdvancedAudioOptions(
            AdvancedAudioOptions(AdvancedAudioOptions.AudioProcessingChannelsEnum.AGORA_AUDIO_STEREO_PROCESSING)
        )
        engine.setAudioProfile(5)
        engine.setAudioScenario(3)
        engine.setParameters("{\"che.audio.enable_stereo_playout\":true}")
        engine.setParameters("{\"che.audio.md.enable\":true}")
        // New engines start with AI echo cancellation off, which matches the flag that destroy()
        // resets.
        engine.setParameters("{\"che.audio.aiaec.working_mode\":0}")
    }

    internal fun scheduleAudioRetry() {
        // At most one retry is pending, there are at most 2 per change, and retries run only while
        // connected and not leaving. For example, a count of 0 leads to a pass 200 ms later that
        // raises it to 1, a second failure schedules one more, and a third failure is not retried.
        if (audioRetry != null || audioRetryCount >= 2 || !connected || leaving) return
        val generation = engineGeneration
        val retry = Runnable {
            synchronized(this) {
                audioRetry = null
                // Runs only if the engine and the room binding are still the ones seen when the
                // retry was scheduled.
                if (generation == engineGeneration && isCurrentRoom()) {
                    audioRetryCount += 1
                    applyAudioState(false)
                }
            }
        }
        audioRetry = retry
        mHandler?.postDelayed(retry, 200)
    }

    private fun hasExternalAudioInput(): Boolean {
        // Below API 23 no device list exists, so external input always counts as absent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        return getAudioInputDevices().any { device ->
            when (device.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_LINE_ANALOG,
                AudioDeviceInfo.TYPE_AUX_LINE,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_USB_DEVICE,
                AudioDeviceInfo.TYPE_USB_ACCESSORY -> true

                else -> false
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAudioInputDeviceSummary(): String {
        return getAudioInputDevices().joinToString(prefix = "[", postfix = "]") { device ->
            "${device.type}:${device.productName}"
        }
    }

    private fun getAudioInputDevices(): Array<AudioDeviceInfo> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return emptyArray()
        // Any failure to read devices gives an empty list, so external input counts as absent.
        return runCatching {
            (BaseApplication.applicationContext
                .getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                ?.getDevices(AudioManager.GET_DEVICES_INPUTS)
                ?: emptyArray()
        }.getOrElse {
            Log.w(TAG, "read audio input devices failed", it)
            emptyArray()
        }
    }

    @Synchronized
    @RequiresApi(Build.VERSION_CODES.M)
    private fun reapplyAudioModeAfterRouteChange() {
        pendingAudioRouteReapply = null
        val currentMode = appliedAudioMode ?: return
        val previousConnected = lastExternalAudioInputConnected
        val externalInputConnected = hasExternalAudioInput()
        lastExternalAudioInputConnected = externalInputConnected
        val targetMode = AgoraAudioModePolicy.resolveAfterAudioRouteChange(
            currentMode,
            previousConnected,
            externalInputConnected,
        )
        val shouldPersist = targetMode != currentMode
        val applied = applyAudioMode(targetMode, shouldPersist)
        if (applied && shouldPersist) {
            ToastUtils.showCenter("检测到声卡已断开，已切换为手机模式")
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    internal fun scheduleAudioModeReapplyAfterRouteChange() {
        val handler = mHandler ?: return
        // Debounces route changes: a newer change cancels the pending check.
        pendingAudioRouteReapply?.let(handler::removeCallbacks)
        pendingAudioRouteReapply = Runnable { reapplyAudioModeAfterRouteChange() }
        handler.postDelayed(pendingAudioRouteReapply!!, AUDIO_ROUTE_REAPPLY_DELAY_MS)
    }

    /**
     * Maps known error codes to messages. Only 109, 110 and 123 (join failures) and 1052 show a
     * toast, but every code is traced with force.
     */
    internal fun uplog(code: Int) {
        var tips = ""
        when(code) {
            123 -> tips = "用户端被禁止"
            109 -> tips = "token过期"
            110 -> tips = "无效的token,请重新登录"
            1033 -> {tips = "录音设备被占用"}
            1052 -> {tips = "系统CPU占用率高，清除后台不需要的应用或重启设备"}
        }
        when(code) {
            109,110,123 -> {ToastUtils.showCenter(AppResourcesUtil.getString(
                R.string.module_chatroom_join_chatroom_fail,
                tips
            ) + tips)}
            1052 -> {ToastUtils.showCenter(tips)}
        }
        RtcTraceReporter.record(
            "onError",
            mapOf("code" to code, "tips" to tips, "callback_scope" to "engine"),
            force = true,
            trace = channelTrace?.from("rtc_callback"),
        )
    }

    @Synchronized
    override fun levelMic(josn: String?) {
        if (audio.onMic) audioRetryCount = 0
        audio.changeMic(false)
        applyAudioState(!connected)
    }

    @Synchronized
    override fun startTalking() {
        muteLocalAudioStream(false,null)
    }
    @Synchronized
    override fun stopTalking() {
        muteLocalAudioStream(true,null)
    }
    @Synchronized
    override  fun setupMic(josn: String?){
        if (!audio.onMic) audioRetryCount = 0
        audio.changeMic(true)
        applyAudioState()
    }

    @Synchronized
    override fun muteLocalAudioStream(muted: Boolean, form: String?) {
        setLocalMuted(muted, false)
    }

    @Synchronized
    fun setLocalMuted(mute: Boolean, userInitiated: Boolean) {
        // The retry budget resets on any real change or any user action. A mute while disconnected
        // is still sent, but an unmute waits for a connection.
        if (audio.localMuted != mute || userInitiated) audioRetryCount = 0
        audio.chooseMute(mute, userInitiated)
        applyAudioState(mute && !connected)
    }

    /** 设置是否允许麦上用户发布音频 */
    @Synchronized
    fun setPublishAllowed(allowed: Boolean) {
        // Revoking publish mutes at once. Allowing it again leaves the user muted.
        audio.allowPublish(allowed)
        applyAudioState()
    }

    @Synchronized
    fun releaseRoomOwner() {
        // Does not leave the channel, but from now on audio applies, retries and queued joins stop
        // acting for this room.
        roomOwnerActive = false
    }

    @Synchronized
    fun bindRoom(uid: String, id: String, snapshot: AccountSessionManager.Snapshot) {
        roomOwnerActive = true
        if (ownerUid == uid && ownerRoomId == id && account == snapshot) return
        if (requestedChannel.isNotEmpty() && !leaving) {
            audio.applyToSdk(true) { operation, value -> audioCall(operation, value) }
            if (audio.mustLeave) leaveChannelForPendingJoin()
        }
        ownerUid = uid
        ownerRoomId = id
        account = snapshot
        audioRetry?.let { mHandler?.removeCallbacks(it) }
        audioRetry = null
        audio = AudioState(captureDisabled = audio.captureDisabled)
        pendingJoin = null
        audioRetryCount = 0
    }

    @Synchronized
    override fun destroy() {
        // Cancels every posted task and raises the generation so queued callbacks are ignored.
        // Flags are reset even when no engine exists. The trace room id is captured before
        // requestedChannel is cleared, so the final flush is still tagged with the channel.
        pendingAudioRouteReapply?.let { mHandler?.removeCallbacks(it) }
        pendingAudioRouteReapply = null
        audioRetry?.let { mHandler?.removeCallbacks(it) }
        audioRetry = null
        audioRetryCount = 0
        leaveTimeout?.let { mHandler?.removeCallbacks(it) }
        leaveTimeout = null
        pendingJoin = null
        engineGeneration += 1
        connected = false
        joining = false
        leaving = false
        safetyLeaving = false
        audio.invalidate()
        lastExternalAudioInputConnected = null
        aiEchoCancellationEnabled = false
        appliedAudioMode = null
        if (mRtcEngine == null) return
        stopAndReleaseSudGameAudio()
        mchannelName = ""
        try {
            rtcCall("leaveChannelOnDestroy", call = { it.leaveChannel() })
        } catch (e: Exception) {
            Log.w(TAG, "leave channel while destroying RTC engine failed", e)
        }
        val traceRoomId = getTraceRoomId()
        requestedChannel = ""
        channelTrace = null
        mRtcEngine = null
        try {
            try {
                RtcEngine.destroy()
                RtcTraceReporter.record("engine_destroyed")
            } catch (error: Exception) {
                RtcTraceReporter.record(
                    "engine_destroy_error",
                    mapOf("exception" to error.javaClass.simpleName),
                    force = true
                )
                Log.e(TAG, "destroy RTC engine failed", error)
            }
        } finally {
            RtcTraceReporter.flush("engine_destroy", traceRoomId)
        }
    }

    override fun addHandler(handler: IRtcEngineEventHandler) {
        // These pass straight to the engine and do nothing when there is none.
        mRtcEngine?.addHandler(handler)
    }

    fun removeHandler(handler: IRtcEngineEventHandler) {
        mRtcEngine?.removeHandler(handler)
    }

    override fun enableAudioVolumeIndication() {
        mRtcEngine?.enableAudioVolumeIndication(1500, 3, false)
    }

    override fun adjustUserPlaybackSignalVolume(uid: Int, volume: Int) {
        mRtcEngine?.adjustUserPlaybackSignalVolume(uid, volume)
    }

    /**
     * Get current using channel name
     */
    @Synchronized
    fun getRoomId(): String {
        // Empty unless connected to the bound room.
        return if (connected && isCurrentRoom()) mchannelName else ""
    }

    /**
     * The issued channel is preferred, and the stored channel name is used once it is cleared.
     */
    fun getTraceRoomId(): String = requestedChannel.ifEmpty { mchannelName }

    @Synchronized
    fun isLocalAudioEnabled(): Boolean {
        // Reflects the wanted state, not what the SDK confirmed.
        return audio.onMic && !audio.localMuted && audio.publishAllowed
    }

    /**
     * Translates AudioState's operation names and values, where 1 means mute or enable for
     * capture. Unknown names return null, which apply treats as a failure.
     */
    private fun audioCall(op: String, value: Int): Int? = when (op) {
        "local" -> rtcCall("muteLocalAudioStream", mapOf("target_mute" to (value == 1)), call = { it.muteLocalAudioStream(value == 1) })
        "remote" -> rtcCall("muteAllRemoteAudioStreams", mapOf("target_mute" to (value == 1)), call = { it.muteAllRemoteAudioStreams(value == 1) })
        "role" -> rtcCall("setClientRole", mapOf("target_role" to value), call = { it.setClientRole(value) })
        "capture" -> rtcCall("enableLocalAudio", mapOf("enabled" to (value == 1)), call = { it.enableLocalAudio(value == 1) })
        else -> null
    }

    /**
     * Traces every SDK call with its code and channel. Without an engine it returns null without
     * calling. Exceptions are traced and then rethrown, so callers decide how to handle them.
     */
    private fun rtcCall(
        operation: String,
        data: Map<String, Any?> = emptyMap(),
        engine: RtcEngine? = mRtcEngine,
        call: (RtcEngine) -> Int?,
    ): Int? {
        val roomId = getTraceRoomId()
        val trace = RtcTraceReporter.current() ?: (channelTrace?.from("rtc_direct")
            ?: RtcTraceReporter.newTrace("rtc_direct", getTraceRoomId()))
        return try {
            val code = engine?.let(call)
            RtcTraceReporter.record(
                operation,
                data + mapOf(
                    "sdk_code" to code,
                    "engine_ready" to (engine != null),
                    "rtc_channel" to roomId
                ),
                trace = trace
            )
            code
        } catch (error: Exception) {
            RtcTraceReporter.record(
                operation,
                data + mapOf(
                    "engine_ready" to (engine != null),
                    "exception" to error.javaClass.simpleName,
                    "rtc_channel" to roomId,
                ),
                trace = trace,
            )
            throw error
        }
    }
    @Synchronized
    override fun muteAllRemoteAudioStreams(muted: Boolean) {
        // Records the preference and resets the retry budget on change. It is sent only while
        // connected to the bound room.
        if (audio.remoteMuted != muted) audioRetryCount = 0
        audio.remoteMuted = muted
        applyAudioState()
    }

    @Synchronized
    fun playSudGameBgm(path: String, loopCount: Int, volume: Int): Int {
        // Returns 2 for a blank path and 1 without an engine. The same path and loop count only
        // updates volume and returns 0 without restarting playback.
        if (path.isBlank()) return 2
        val safeVolume = volume.coerceIn(0, 100)
        if (sudBgmPath == path && sudBgmLoopCount == loopCount) {
            mRtcEngine?.adjustAudioMixingPlayoutVolume(safeVolume)
            mRtcEngine?.adjustAudioMixingPublishVolume(0)
            return 0
        }
        val result = mRtcEngine?.startAudioMixing(path, true, loopCount)
            ?: 1
        if (result == 0) {
            sudBgmPath = path
            sudBgmLoopCount = loopCount
            mRtcEngine?.adjustAudioMixingPlayoutVolume(safeVolume)
            // 背景音乐只在本地播放，不推送到频道
            mRtcEngine?.adjustAudioMixingPublishVolume(0)
        }
        return result
    }

    @Synchronized
    fun stopSudGameBgm() {
        sudBgmPath = null
        sudBgmLoopCount = 0
        mRtcEngine?.let { engine ->
            engine.stopAudioMixing()
        }
    }

    @Synchronized
    fun playSudGameEffect(key: String, path: String, loopCount: Int, volume: Int): Int {
        if (key.isBlank() || path.isBlank()) return 2
        // Reuses the id already given to the key. New ids count up from 10_000 and wrap back to
        // 10_000 before reaching Int.MAX_VALUE, so the first two keys get 10000 and 10001.
        val effectId = sudEffectIds.getOrPut(key) {
            if (nextSudEffectId == Int.MAX_VALUE) nextSudEffectId = 10_000
            nextSudEffectId++
        }
        return mRtcEngine?.playEffect(
            effectId,
            path,
            loopCount,
            1.0,
            0.0,
            volume.coerceIn(0, 100).toDouble(),
            false,
        ) ?: 1
    }

    @Synchronized
    fun stopSudGameEffect(key: String) {
        // Unknown keys are ignored, and the key keeps its id for later plays.
        val effectId = sudEffectIds[key] ?: return
        mRtcEngine?.stopEffect(effectId)
    }

    @Synchronized
    fun stopSudGameEffects() {
        // Stops playback but keeps the key-to-id map.
        mRtcEngine?.stopAllEffects()
    }

    /**
     * 设置游戏背景音乐本地播放音量，不推送到频道
     */
    @Synchronized
    fun setSudGameBgmVolume(volume: Int): Int {
        // The publish volume is forced to 0 again before the local volume is set. The call returns
        // 1 without an engine.
        mRtcEngine?.adjustAudioMixingPublishVolume(0)
        return mRtcEngine?.adjustAudioMixingPlayoutVolume(
            volume.coerceIn(0, 100)
        ) ?: 1
    }

    @Synchronized
    fun setSudGameEffectVolume(key: String, volume: Int): Int {
        // Returns 2 for an unknown key and 1 without an engine.
        val effectId = sudEffectIds[key] ?: return 2
        return mRtcEngine?.setVolumeOfEffect(effectId, volume.coerceIn(0, 100).toDouble())
            ?: 1
    }

    /** Stops and releases the SUD BGM and sound effects */
    @Synchronized
    fun stopAndReleaseSudGameAudio() {
        stopSudGameBgm()
        stopSudGameEffects()
        mRtcEngine?.unloadAllEffects()
        // Clearing the map does not reset the id counter, so new keys keep counting from where it
        // stopped.
        sudEffectIds.clear()
    }
}
