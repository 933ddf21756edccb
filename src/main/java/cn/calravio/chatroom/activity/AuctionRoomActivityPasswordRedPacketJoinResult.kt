/*
 * Turns a join response into one of two callbacks. A ret of true calls onSuccess, and false or
 * null calls onError.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal class AuctionRoomActivityPasswordRedPacketJoinResult(
    private val onSuccess: () -> Unit,
    private val onError: (String?) -> Unit,
) : (RetData) -> Unit {
    override fun invoke(response: RetData) {
        if (response.ret == true) {
            onSuccess()
        } else {
            // A null message here means the response carried no error text to pass on.
            onError(null)
        }
    }
}
