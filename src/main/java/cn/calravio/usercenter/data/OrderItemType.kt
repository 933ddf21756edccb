/*
 * Order statuses with numeric codes and Chinese labels, in two groups: BUY_ entries use codes 1–11
 * and ACCEPT_ entries use 20–29.
 */
package cn.calravio.usercenter.data

/**
 * type and des are var, so assigning to them changes that shared constant for every user.
 */
enum class OrderItemType(var type:Int,var des:String) {

    BUY_WAIT_PAY(1, "待付款"),
    BUY_WAIT_ACCEPT(2, "待开黑"),
    BUY_IN_HAND(3, "进行中"),
    BUY_WAIT_CONFIRM(4, "待确认"),
    BUY_WAIT_APPRAISE(5, "待评价"),
    BUY_ALREADY_APPRAISE(6, "已评价"),
    BUY_UNDER_APPEAL(7, "申诉中"),
    BUY_ALREADY_COMPLETE(8, "已完成"),
    BUY_REFUNDING(9, "退款中"),
    BUY_ALREADY_REFUND(10, "已退款"),
    BUY_MASTER_REJECT_REFUND(11, "主播拒绝退款"),

    /**
     * ACCEPT_ entries reuse the BUY_ labels, but there is no counterpart to
     * BUY_MASTER_REJECT_REFUND.
     */
    ACCEPT_WAIT_PAY(20, "待付款"),
    ACCEPT_WAIT_ACCEPT(21, "待开黑"),
    ACCEPT_IN_HAND(22, "进行中"),
    ACCEPT_WAIT_CONFIRM(23, "待确认"),
    ACCEPT_WIAT_APPRAISE(24, "待评价"),
    ACCEPT_ALREADY_APPRAISE(25, "已评价"),
    ACCEPT_UNDER_APPEAL(26, "申诉中"),
    ACCEPT_ALREADY_COMPLETE(27, "已完成"),
    ACCEPT_REFUNDING(28, "退款中"),
    ACCEPT_ALREADY_REFUND(29, "已退款");



}
