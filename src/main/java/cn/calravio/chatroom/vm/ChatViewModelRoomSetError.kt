/*
 * Handles a failed room settings request by calling the caller's error callback first, then
 * publishing the same exception to apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModel.roomSetError(
                    e: ApiException,
                    error: (ApiException) -> Unit,
                ) {
                    error(e)
                    apiError.value = e
                }
