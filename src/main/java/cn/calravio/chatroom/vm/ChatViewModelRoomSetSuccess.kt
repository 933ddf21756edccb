/*
 * Handles a successful room settings response: the caller's success callback runs before the data
 * is posted to roomSet.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RetData

internal fun ChatViewModel.roomSetSuccess(
                    data: RetData,
                    success: (RetData) -> Unit,
                ) {
                    success(data)
                    roomSet.value = data
                }
