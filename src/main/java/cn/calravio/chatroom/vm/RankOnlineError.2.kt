package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RankOnlineError(
    private val onError: (ApiException) -> Unit
) {
    /**
     * Forwards e to onError only; hourRankData keeps its previous value.
     */
    suspend operator fun invoke(e: ApiException) { onError(e) }
}
