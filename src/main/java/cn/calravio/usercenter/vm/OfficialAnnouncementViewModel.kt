/*
 * Wraps three repository calls (system messages, the official announcement and conversation
 * creation) in the base view model's request builder, and forwards each result or ApiException to
 * the caller's lambdas. In each method the block runs the repository call, and the success and
 * error handlers pass the outcome straight to the matching callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.OfficialAnnouncementDTO
import cn.calravio.usercenter.data.SystemMessageDTO
import cn.calravio.usercenter.repository.OfficialAnnouncementRepository

import com.solvimex.im.nim.entity.ConversationId

/**
 * resp is passed to BaseViewModel and also kept as a property, so the blocks below can call it
 * directly.
 */
class OfficialAnnouncementViewModel (val resp: OfficialAnnouncementRepository) : BaseViewModel(resp) {
    /**
     * 获取系统消息
     */
    fun getSystemMessage(updateTime: String?, success: (SystemMessageDTO) -> Unit, error: (ApiException) -> Unit) {
        request<SystemMessageDTO> {
            setOnBlock {
                // updateTime is forwarded unchanged, including when it is null.
                resp.getSystemMessage(updateTime)
            }
            setOnSuccess {
                success(it)
            }
            setOnError {
                error(it)
            }
        }
    }

    /**
     * 获取官方公告
     */
    fun getOfficialAnnouncement(success: (OfficialAnnouncementDTO) -> Unit, error: (ApiException) -> Unit) {
        request<OfficialAnnouncementDTO> {
            setOnBlock {
                resp.getOfficalAnnouncement()
            }
            setOnSuccess {
                success(it)
            }
            setOnError {
                error(it)
            }
        }
    }

    /**
     * 创建会话
     */
    fun createConverastion(taUid: String, success: (ConversationId) -> Unit, error: (ApiException) -> Unit) {
        request<ConversationId> {
            setOnBlock {
                // The second argument is always an empty string here, so only the target uid
                // varies between calls.
                resp.createConversation(taUid, "")
            }
            setOnSuccess {
                success(it)
            }
            setOnError {
                error(it)
            }
        }
    }
}
