package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/**
 * Only forwards the error; hourRankData and hourRankDataComplete stay unchanged.
 */
private suspend fun rankWealthError(e: ApiException, onError: (ApiException) -> Unit) { onError(e) }
