/*
 * Wraps the shared RTC engine service for one room binding and sends every room command through a
 * single gatekeeping path. With a room id, construction captures the user's uid and an account
 * session, then binds the room under a fresh owner id. With no room id, the uid is empty and the
 * account is null, so every dispatched command returns false. Each command fetches the service
 * again from the application binder, checks that the captured account is still current and binds
 * again. It then replays the remembered remote-audio choice and volume listener before sending the
 * action. Game-audio calls go straight to the cached service and return -1 when none is cached.
 */
package cn.calravio.chatroom.service

import cn.calravio.chatroom.config.RtcTraceReporter
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.common.BaseApplication
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject
import java.lang.ref.WeakReference

class AgoraServiceDelegate(private var roomId: String? = null) {

    companion object {

        fun newInstance(roomId: String? = null): AgoraServiceDelegate {
            return AgoraServiceDelegate(roomId)
        }

    }

    /**
     * Empty when roomId is null; otherwise read once from the current user info, so a later login
     * does not change it.
     */
    private val uid = roomId?.let { UserUtils.getUserInfo().uid }.orEmpty()
    /**
     * Captured once; isCurrent and dispatch compare it with the current uid, so commands stop
     * passing after the user session changes.
     */
    private val account = if (roomId == null) null else AccountSessionManager.capture(uid)
    /**
     * Null until a remote mute/unmute command or restoreSound sets it; once set, it is replayed on
     * every successful dispatch.
     */
    private var remotePreference: Boolean? = null
    /**
     * Highest RoomToken request id already used; joinRoom(RoomToken) rejects ids at or below it,
     * so stale or repeated token results are ignored.
     */
    private var consumedTokenRequest = 0L

    /**
     * Identity under which this delegate binds to the service and which RoomToken results must
     * match; rebindRoom replaces it.
     */
    var ownerId = AgoraRtcEngineService.newRoomOwnerId(roomId != null)
        private set
    /**
     * Owner tag and listener, kept so dispatch can register them with the service again before
     * each command.
     */
    private var audioVolumeListener: Pair<String, OnAudioVolumeIndicationListener>? = null
    var binderRef: WeakReference<AgoraRtcEngineService.AgoraRtcEngineBinder?>? = null
    var mFloatBNinderRef: WeakReference<FloatWindowService.FloatWindowBinder?>? =
        null

    /**
     * Binding at construction happens only when both a room id and a captured account exist.
     */
    private var agoraRtcEngineService: AgoraRtcEngineService? =
        (BaseApplication.applicationContext.agoraIBinder as? AgoraRtcEngineService.AgoraRtcEngineBinder)?.getService()
        ?.also { service ->
            val currentRoomId = roomId
            val currentAccount = account
            if (currentRoomId != null && currentAccount != null) {
                service.bindRoom(ownerId, uid, currentRoomId, currentAccount)
            }
        }

    private fun dispatch(action: String, intent: JSONObject?): Boolean {
        val service = service()
        val bindingRoomId = roomId ?: return false
        val bindingAccount = account ?: return false
        // Remember the requested remote audio state so it can be re-applied on later commands
        when (action) {
            "action_open_muteallremoteaudiostreams" -> remotePreference = true
            "action_close_muteallremoteaudiostreams" -> remotePreference = false
        }
        // The remembered remote preference was already updated above, so a rejected mute command
        // still changes what later commands replay.
        if (!AccountSessionManager.isCurrent(bindingAccount, UserUtils.currentUidForDiagnostics()) ||
            service != null && !service.bindRoom(ownerId, uid, bindingRoomId, bindingAccount)
        ) {
            return false
        }
        // With no service bound to the application, a trace event is recorded and the command
        // fails.
        val resolvedService = service ?: run {
            RtcTraceReporter.command(
                action,
                intent?.getString("roomId"),
                intent?.getString("form")
            ) {
                RtcTraceReporter.record(
                    "service_unavailable",
                    mapOf("action" to action)
                )
            }
            return false
        }
        // Replayed before the command so the service applies this owner's audio state and listener
        // first.
        remotePreference?.let { resolvedService.restoreRemoteAudio(ownerId, it) }
        audioVolumeListener?.let { (owner, listener) ->
            resolvedService.setOnAudioVolumeIndicationListener(owner, listener)
        }
        return resolvedService.onRoomCommand(ownerId, action, intent)
    }

    /**
     * Reads the binder on every call; the cache is overwritten only with a non-null service, so a
     * missing binder leaves the older cached instance for the game-audio methods.
     */
    private fun service(): AgoraRtcEngineService? {
        val service = (BaseApplication.applicationContext
            .agoraIBinder as? AgoraRtcEngineService.AgoraRtcEngineBinder)?.getService()
        if (service != null) agoraRtcEngineService = service
        return service
    }

    /**
     * With the default argument the owner comparison always holds, so the result rests on the
     * account still being current and the service recognising this owner.
     */
    fun isCurrent(expectedOwner: Long = ownerId): Boolean {
        val currentAccount = account
        return expectedOwner == ownerId &&
            currentAccount != null &&
            AccountSessionManager.isCurrent(currentAccount, UserUtils.currentUidForDiagnostics()) &&
            service()?.isRoomOwner(expectedOwner) == true
    }

    /**
     * Reports the cached service's room, which can differ from the room this delegate was built or
     * rebound with.
     */
    fun getRoomId(): String? = agoraRtcEngineService?.roomId

    fun closeMic(intent: JSONObject? = null) {
        dispatch("action_close_mutelocalaudiostream", intent)
    }

    fun closeSound(intent: JSONObject? = null) {
        dispatch("action_close_muteallremoteaudiostreams", intent)
    }

    fun initService(intent: JSONObject? = null) {
        dispatch("action_init_agora_rtcengine", intent)
    }

    /**
     * Fails without dispatching when the room differs from the bound one, the token is blank, or
     * the uid is not an Int (for example "u42" gives null from toIntOrNull).
     */
    fun joinRoom(token: String, roomId: String?): Boolean {
        val currentRoomId = this.roomId
        if (currentRoomId != roomId || token.isBlank()) return false
        val payload = JSONObject().apply {
            put("token", token)
            put("roomId", roomId.orEmpty())
        }
        val numericUid = uid.toIntOrNull() ?: return false
        payload.put("uid", numericUid)
        return dispatch("action_joinChatRoom", payload)
    }

    /**
     * Example: with consumedTokenRequest 5, a result with rtcRequestId 5 is rejected and 6 may
     * proceed, provided the owner and room match and isCurrent holds.
     */
    fun joinRoom(result: RoomToken): Boolean {
        if (result.rtcOwnerId != ownerId ||
            result.rtcRoomId != roomId ||
            result.rtcRequestId <= consumedTokenRequest ||
            !isCurrent()
        ) return false
        // Already in this room: mark the token as consumed without joining again
        if (service()?.roomId == result.rtcRoomId) {
            consumedTokenRequest = result.rtcRequestId
            return false
        }
        // The request id counts as used only when dispatch accepts the join, so a failed join can
        // be retried with the same result.
        return joinRoom(result.token.orEmpty(), result.rtcRoomId).also { accepted ->
            if (accepted) consumedTokenRequest = result.rtcRequestId
        }
    }

    fun leaveRoom(roomId: String?) {
        val intent = JSONObject()
        intent.put("roomId", roomId)
        dispatch("action_levelChatRoom", intent)
    }

    fun lowerMic(intent: JSONObject? = null) {
        dispatch("action_levelMic", intent)
    }

    /**
     * The intent is copied into a new payload, so the caller's object never gains the
     * userInitiated key.
     */
    fun openMic(intent: JSONObject? = null, userInitiated: Boolean = false) {
        val payload = JSONObject()
        if (intent != null) payload.putAll(intent)
        payload["userInitiated"] = userInitiated
        dispatch("action_open_mutelocalaudiostream", payload)
    }

    fun openSound(intent: JSONObject? = null) {
        dispatch("action_open_muteallremoteaudiostreams", intent)
    }

    fun playSudGameBgm(path: String, loopCount: Int, volume: Int): Int {
        return agoraRtcEngineService?.playSudGameBgm(path, loopCount, volume) ?: -1
    }

    fun playSudGameEffect(key: String, path: String, loopCount: Int, volume: Int): Int {
        return agoraRtcEngineService?.playSudGameEffect(key, path, loopCount, volume) ?: -1
    }

    /**
     * Blank ids are ignored. The new owner id makes RoomToken results issued for the previous
     * owner fail the owner check in joinRoom.
     */
    fun rebindRoom(id: String?) {
        if (id.isNullOrBlank()) return
        ownerId = AgoraRtcEngineService.newRoomOwnerId(true)
        this.roomId = id
        account?.let { bindingAccount ->
            service()?.bindRoom(ownerId, uid, id, bindingAccount)
        }
    }

    /**
     * Order: the remembered listener is cleared, then the owner is released, then the cache is
     * dropped, so game-audio calls return -1 until service() runs again.
     */
    fun releaseService() {
        audioVolumeListener?.let { (owner, _) -> service()?.clearOnAudioVolumeIndicationListener(owner) }
        audioVolumeListener = null
        service()?.releaseRoomOwner(ownerId)
        agoraRtcEngineService = null
    }

    /**
     * The argument sets the preference only when none exists yet. Example: with it null,
     * restoreSound(false) stores false and returns the service's actual state if current,
     * otherwise false.
     */
    fun restoreSound(enabled: Boolean): Boolean {
        if (remotePreference == null) remotePreference = enabled
        if (isCurrent()) {
            service()?.restoreRemoteAudio(ownerId, remotePreference ?: enabled)
        }
        return if (isCurrent()) service()?.isRemoteAudioEnabled ?: enabled
        else remotePreference ?: enabled
    }

    /**
     * This overload goes straight to the cached service and is not remembered, so dispatch does
     * not replay it.
     */
    fun setOnAudioVolumeIndicationListener(listener: OnAudioVolumeIndicationListener?) {
        agoraRtcEngineService?.setOnAudioVolumeIndicationListener(listener)
    }

    fun setPublishAllowed(allowed: Boolean) {
        if (isCurrent()) service()?.setPublishAllowed(ownerId, allowed)
    }

    fun setSudGameBgmVolume(volume: Int): Int {
        return agoraRtcEngineService?.setSudGameBgmVolume(volume) ?: -1
    }

    fun setSudGameEffectVolume(key: String, volume: Int): Int {
        return agoraRtcEngineService?.setSudGameEffectVolume(key, volume) ?: -1
    }

    fun stopAndReleaseSudGameAudio() {
        agoraRtcEngineService?.stopAndReleaseSudGameAudio()
    }

    fun stopSudGameBgm() {
        agoraRtcEngineService?.stopSudGameBgm()
    }

    fun stopSudGameEffect(key: String) {
        agoraRtcEngineService?.stopSudGameEffect(key)
    }

    fun stopSudGameEffects() {
        agoraRtcEngineService?.stopSudGameEffects()
    }

    fun upperMic(intent: JSONObject? = null) {
        dispatch("action_setupMic", intent)
    }

    fun clearOnAudioVolumeIndicationListener() {
        agoraRtcEngineService?.setOnAudioVolumeIndicationListener(null)
    }

    /**
     * The remembered listener is dropped only for a matching owner, but the service is always
     * asked to clear that owner.
     */
    fun clearOnAudioVolumeIndicationListener(owner: String) {
        if (audioVolumeListener?.first == owner) audioVolumeListener = null
        service()?.clearOnAudioVolumeIndicationListener(owner)
    }

    fun setOnAudioVolumeIndicationListener(
        owner: String,
        listener: OnAudioVolumeIndicationListener?
    ) {
        if (listener == null) {
            clearOnAudioVolumeIndicationListener(owner)
            return
        }
        // Remembered even when not current, so the next successful dispatch registers it.
        audioVolumeListener = owner to listener
        if (isCurrent()) service()?.setOnAudioVolumeIndicationListener(owner, listener)
    }

}
