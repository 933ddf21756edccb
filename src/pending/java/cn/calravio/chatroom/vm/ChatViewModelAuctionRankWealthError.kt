package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only forwards the error; hourRankData and hourRankDataComplete stay unchanged.
 */
internal suspend fun rankWealthError(e: ApiException, onError: (ApiException) -> Unit) { onError(e) }
