/*
 * Declares callbacks for game, seat, audio, error and payment events; every member has a default
 * body, so an implementer overrides only the events it handles.
 */
package com.torsalix.quleban

interface QulebanListener {
    fun onReady(gameList: List<QulebanGame>, sdkVersion: String) {}
    fun onPageReady(url: String) {}
    fun onError(message: String) {}
    /**
     * Forwards to the string overload with the error's message, so overriding only onError(String)
     * also receives structured errors.
     */
    fun onError(error: QulebanError) = onError(error.message)
    fun onDestroyRequested() {}
    fun onDestroyed(reason: String) {}
    fun onGameClosed(reason: String) {}
    fun onGameLoaded(rawParams: String?) {}
    fun onGameStart(rawParams: String) {}
    fun onGameEnd(rawParams: String) {}
    fun onGameRecharge(rawParams: String?) {}
    fun onAudioResourceNotify(rawParams: String) {}
    fun onGameBaseParams(rawParams: String) {}
    fun onGameAction(type: Int, paramsJson: String) {}
    fun onKickRequest(userId: String?, seat: Int?, rawParams: String) {}
    fun onMicSpeakerSync(status: Int?, roomId: String?, rawParams: String) {}
    fun onSeatSync(rawParams: String) {}
    fun onVoiceRoomReady(rawParams: String) {}
    fun onChatToApp(rawParams: String) {}
    fun onMaxPlayerTicket(rawParams: String) {}
    fun onSeatFail(userId: String?, rawParams: String) {}
    fun onSeatOptRequest(optType: Int, userId: String?, seat: Int?, rawParams: String) {}
    fun onOpenUserProfile(userId: String, rawParams: String) {}
    fun onSoundStatusReply(seStatus: Int?, bgmStatus: Int?, rawParams: String) {}
    fun onGetConfig() {}
    fun onPlayerState(event: QulebanPlayerStateEvent) {}
    /**
     * The only callback with a non-Unit result; it returns false unless an implementer overrides
     * it.
     */
    fun onPaymentRequested(rawParams: String): Boolean = false
}
