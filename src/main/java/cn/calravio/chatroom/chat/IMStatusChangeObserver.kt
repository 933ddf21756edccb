/*
 * Mirrors each IM status change into the service: every status is first posted to iMStatusCode, a
 * login starts consumption and a join-state sync, and a lost, kicked or refused session resets
 * joinState to IDLE.
 */
package cn.calravio.chatroom.chat

import com.solvimex.im.nim.IMStatusCode
import com.solvimex.im.nim.listener.IMObserver

import kotlinx.coroutines.launch

class IMStatusChangeObserver(
    private val service: ChatRoomServiceV2
) : IMObserver<IMStatusCode> {
    override fun onEvent(event: IMStatusCode) {
        service.iMStatusCode.postValue(event)
        when (event) {
            IMStatusCode.LOGIN_SUCCESS,
            IMStatusCode.LOGINED -> {
                service.ensureConsume()
                // Launched in chatRoomScope, so onEvent returns before the sync completes.
                service.chatRoomScope.launch { service.syncJoinState("im_status_change") }
            }

            IMStatusCode.NET_BROKEN,
            IMStatusCode.KICKOUT,
            IMStatusCode.KICK_BY_OTHER_CLIENT,
            IMStatusCode.FORBIDDEN,
            IMStatusCode.PWD_ERROR,
            IMStatusCode.UNLOGIN -> {
                service.joinState = ChatRoomServiceV2.JoinState.IDLE
            }

            else -> {}
        }
    }
}
