/*
 * Single status sequence with codes 1–13 and Chinese labels; unlike OrderItemType, it is not split
 * into buyer and acceptor groups.
 */
package cn.calravio.usercenter.data

enum class OrderType(var type:Int,var des:String) {

    BUY_WAIT_PAY(1, "待付款"),
    BUY_WAIT_ACCEPT(2, "待开黑"),
    REJECT(3, "拒绝"),
    IN_HAND(4, "进行中"),
    WAIT_CONFIRM(5, "待确认"),
    WAIT_APPRAISE(6, "待评价"),
    REFUNDING(7, "申请退款"),
    REFUND_NO_COMPLETE(8, "不同意退款"),
    REFUND_COMPLETE(9, "已退款"),
    UNDER_APPEAL(10, "申诉中"),
    UNDER_APPEAL_COMLEPTE(11, "申诉完成"),
    ALREADY_APPRAISE(12, "已评价"),
    ALREADY_COMPLETE(13, "已完成")
}
