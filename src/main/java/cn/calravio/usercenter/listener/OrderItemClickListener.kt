/*
 * Declares the callbacks an order list item reports to its host: actions by the ordering side and
 * by the accepting side on an OrderRecordInoBean, plus chat, payment and going to a user's page.
 * Most order callbacks take a nullable order, so implementers must handle null; only onAgainOrder
 * and onUserAppeal receive a non-null order.
 */
package cn.calravio.usercenter.listener

import cn.calravio.common.core.data.UserInfo
import cn.calravio.usercenter.data.OrderInfoBean
import cn.calravio.usercenter.data.OrderRecordInoBean

/**
 * 订单 Item 的点击监听
 */
interface OrderItemClickListener {
    /** 点击订单item */
    fun onItemClick(order: OrderRecordInoBean?)

    /** 老板确认完成 */
    fun onUserConfrimComplete(order: OrderRecordInoBean?)

    /** 老板申请退单 */
    fun userApplyRefund(order: OrderRecordInoBean?)

    /** 去聊天 */
    fun toChat(userInfo: UserInfo?, order: OrderInfoBean?)

    /** 去支付 */
    fun toPay(position: Int, orderId: String, bindOrderId: String?, source: String?)

    /** 接单 */
    fun onMasterAgreeOrder(order: OrderRecordInoBean?)

    /** 拒单 */
    fun onMasterRejectOrder(order: OrderRecordInoBean?)

    /** 接单方确认完成 */
    fun onMasterConfrimComplete(order: OrderRecordInoBean?)

    /** 同意退单 */
    fun onMasterAgreeRefund(order: OrderRecordInoBean?)

    /** 拒绝退单 */
    fun onMasterRejectRefund(order: OrderRecordInoBean?)

    /** 订单评价 */
    fun onBuyOrderAppraise(order: OrderRecordInoBean?)

    /** 使用相同的订单信息再来一单 */
    fun onAgainOrder(order: OrderRecordInoBean)
    /**
     * The user may be null, so implementations must check it before opening the page; unlike the
     * order callbacks, this one has no order argument.
     */
    fun onEnterUserPage(userInfo: UserInfo?)


    /** 用户申诉 */
    fun onUserAppeal(order: OrderRecordInoBean)
}
