/*
 * Wraps the first-recharge fetch on the view model's chatRes as a suspendable call object that
 * returns the ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.ApiResponse

internal class FetchFirstRechargeInfoCall(private val model: ChatViewModel) {
    suspend operator fun invoke(): ApiResponse<FirstRechargeEntity> = model.chatRes.fetchFirstRechargeInfo()
}
