/*
 * Wraps two repository calls, opening a conversation with another user and loading new-friend
 * recommendations, in the base class's request builder, and hands each result or ApiException
 * straight to the caller's callbacks instead of holding any state.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.NewFriendrRecommendDTO
import cn.calravio.usercenter.repository.NewFriendCommendRepository
import com.solvimex.im.nim.entity.ConversationId

class NewFriendCommendViewModel(val repo: NewFriendCommendRepository): BaseViewModel(repo) {
    fun createConverastion(taUid: String, success:(ConversationId) -> Unit, error: (ApiException) -> Unit) {
        request<ConversationId> {
            onBlock = {
                repo.createConversation(taUid, "")
            }
            // The value produced by onBlock reaches the caller's success callback unchanged.
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * registerTime may be null and is forwarded to the repository as given.
     */
    fun getNewFriendRecommend(registerTime: String?, success: (NewFriendrRecommendDTO) -> Unit, error: (ApiException) -> Unit) {
        request<NewFriendrRecommendDTO>{
            onBlock = {
                repo.getNewFriendCommendList(registerTime)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }
}
