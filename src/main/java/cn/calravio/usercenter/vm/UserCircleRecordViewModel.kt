/*
 * Exposes room collections, visitors, follows and fans, follow and unfollow actions, conversation
 * creation and user lookup to callers that pass a success lambda and an error lambda. Each method
 * gives a repository call to the request builder inherited from BaseViewModel as onBlock. It then
 * relays the typed result to success, or the ApiException to error, without changing either. The
 * class keeps no state of its own, and no method depends on another having run first.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.RoomCollectDTO
import cn.calravio.usercenter.data.UserFansOrFollowDTO
import cn.calravio.usercenter.data.VisitorDTOBean
import cn.calravio.usercenter.repository.UserCircleRecordRepository

import com.solvimex.im.nim.entity.ConversationId

/**
 * The same repository is handed to BaseViewModel and kept as resp, so the base class and these
 * methods use one data source.
 */
class UserCircleRecordViewModel(val resp: UserCircleRecordRepository) : BaseViewModel(resp) {
    /**
     * updateTime is nullable here, unlike in getFollowList and getFansList, and it reaches the
     * repository exactly as given.
     */
    fun getRoomCollectList(updateTime:String?, success: ((RoomCollectDTO) -> Unit), error: ((ApiException) -> Unit)) {
        request<RoomCollectDTO> {
            onBlock = {
                resp.getRoomCollectList(updateTime)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * The result is typed Any, so success gets whatever the repository produces with no check or
     * conversion.
     */
    fun cancelRoomCollect(roomId: String, success: ((Any) -> Unit), error: ((ApiException) -> Unit)) {
        request<Any> {
            onBlock = {
                resp.cancelRoomCollect(roomId)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun getVisitorList(updateTime: String?, success: ((VisitorDTOBean) -> Unit), error: ((ApiException) -> Unit)) {
        request<VisitorDTOBean> {
            onBlock = {
                resp.getVisitorList(updateTime)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * A non-null updateTime is required here, and it is passed to resp.getFollows.
     */
    fun getFollowList(updateTime: String, success: ((UserFansOrFollowDTO) -> Unit), error: ((ApiException) -> Unit)) {
        request<UserFansOrFollowDTO> {
            onBlock = {
                resp.getFollows(updateTime)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun getFansList(updateTime: String, success: ((UserFansOrFollowDTO) -> Unit), error: ((ApiException) -> Unit)) {
        request<UserFansOrFollowDTO> {
            onBlock = {
                resp.getFansList(updateTime)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * Nothing here tracks whether uid is followed, so each call sends its own request even if it
     * repeats the last one.
     */
    fun unFollow(uid: String, success: ((Any) -> Unit), error: ((ApiException) -> Unit)) {
        request<Any> {
            onBlock = {
                resp.unFollow(uid)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * Like unFollow, this keeps no local follow state: the outcome comes from the repository
     * alone.
     */
    fun follow(uid: String, success: ((Any) -> Unit), error: ((ApiException) -> Unit)) {
        request<Any> {
            onBlock = {
                resp.follow(uid)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * taUid goes to createConversation together with a fixed empty string as the second argument,
     * and success receives the resulting ConversationId.
     */
    fun createConverastion(taUid:String,success: ((ConversationId) -> Unit), error: ((ApiException) -> Unit)) {
        request<ConversationId> {
            onBlock = {
                resp.createConversation(taUid, "")
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * This uses the same forwarding pattern as the other methods, handing a UserInfo to success.
     */
    fun getUserInfo(uid: String, success: ((UserInfo) -> Unit), error: ((ApiException) -> Unit)) {
        request<UserInfo> {
            onBlock = {
                resp.getUserInfo(uid)
            }
            onSuccess = {
                success.invoke(it)
            }
            // The error callback is forwarded for this request
            onError = {
                error.invoke(it)
            }
        }
    }
}
