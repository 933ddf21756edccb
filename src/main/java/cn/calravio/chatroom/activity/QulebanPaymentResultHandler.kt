/*
 * Handles the backend's code for one payment order. Late results are dropped; all others update
 * the game session and are traced step by step in the payment chain before it is closed. Code 1 is
 * success, null or 31045 is unknown, and anything else is failure.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.game.QulebanGameSession
import cn.calravio.chatroom.game.QulebanPaymentChain
import cn.calravio.common.utils.ToastUtils

internal class QulebanPaymentResultHandler(
    private val activity: GameRoomActivity,
    private val orderKey: String,
    private val chain: QulebanPaymentChain,
    private val session: QulebanGameSession,
    private val requestId: String,
    private val orderId: String,
    private val uncertainMessage: String,
    private val generation: Long,
    private val orderRoomId: String,
    private val orderUid: String
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, errorMessage: String?) {
        // Generation, session, room and user must still match the current order; otherwise the
        // result is late and only closes the chain.
        if (!activity.isCurrentOrder(generation, session, orderRoomId, orderUid)) {
            activity.traceQulebanPayment("DROP payment result order=" + orderKey + " reason=staleSessionOrAccount")
            chain.finish("late_result_dropped", code)
            return
        }
        activity.traceQulebanPayment("APP payment result order=" + orderKey + " code=" + code)
        chain.step("api_result=" + (code ?: "unknown"))
        if (code == 1) {
            chain.step("sdk_wallet_update=" + session.walletUpdate())
            chain.finish("backend_success_hall_notified", code)
        } else if (code == null || code == 31045) {
            chain.step(
                "sdk_failed=" + session.paymentUpdate(requestId, orderId, "failed", uncertainMessage)
            )
            ToastUtils.showCenter(uncertainMessage)
            chain.finish("backend_result_unknown", code)
        } else {
            val backendMessage = errorMessage.orEmpty()
            // Four codes have fixed texts; other codes use the backend message, or a default when
            // it is blank or null.
            val message = when (code) {
                31043 -> "金豆不足"
                31047 -> "订单无效"
                31048 -> "订单已过期"
                31049 -> "登录用户与订单用户不一致"
                else -> backendMessage.ifBlank { "支付失败" }
            }
            chain.step(
                "sdk_failed=" + session.paymentUpdate(requestId, orderId, "failed", message.take(512))
            )
            ToastUtils.showCenter(message)
            chain.finish("backend_failed", code)
        }
    }
}
