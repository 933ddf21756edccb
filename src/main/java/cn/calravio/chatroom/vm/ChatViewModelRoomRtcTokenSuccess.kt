/*
 * Stores a fetched RTC token in roomRtcToken, tagged with the owner, room key and version of the
 * request that produced it, if that request still passes roomRtcTokenIsCurrent.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.utils.AccountSessionManager

fun ChatViewModel.roomRtcTokenSuccess(
                token: RoomToken,
                ownerId: Long,
                requestKey: Pair<Long, String>,
                version: Long,
                account: AccountSessionManager.Snapshot
            ) {
                // If the version or account snapshot is rejected, the token is discarded and
                // roomRtcToken keeps its previous value.
                if (roomRtcTokenIsCurrent(version, account)) {
                    // Only the second element of requestKey is stored; its first element is not
                    // used here.
                    roomRtcToken.value = token.copy(
                        // 记录本次请求的 ownerId、房间 key 与请求版本
                        rtcOwnerId = ownerId,
                        rtcRoomId = requestKey.second,
                        rtcRequestId = version
                    )
                }
            }
