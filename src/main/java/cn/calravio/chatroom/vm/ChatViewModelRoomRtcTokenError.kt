/*
 * Publishes an RTC token API error to roomRtcApiError, but only if roomRtcTokenIsCurrent accepts
 * the request's version and account snapshot.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager

fun ChatViewModel.roomRtcTokenError(
                e: ApiException,
                version: Long,
                account: AccountSessionManager.Snapshot
            ) {
                // If the check fails, the error is dropped and roomRtcApiError keeps its previous
                // value.
                if (roomRtcTokenIsCurrent(version, account)) {
                    roomRtcApiError.value = e
                }
            }
