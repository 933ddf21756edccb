package cn.calravio.chatroom.vm

internal class RankOnlineStart(
    private val onStart: () -> Unit
) {
    /**
     * Runs onStart only; no view-model state changes at start.
     */
    suspend operator fun invoke() { onStart() }
}
