/*
 * Order list tabs; remoteType strings match OrderType codes, e.g. IN_HAND "4" and ALREAD_REFUND
 * "9".
 */
package cn.calravio.usercenter.data

 enum class OrderTabs(var type: Int, var des: String, var remoteType: String) {
        ALL(1, " 全部", ""),
        WAIT_ACCEPT(2, "待接单", "2"),
        IN_HAND(3, "进行中", "4"),
        WAIT_CONFIRM(4, "待确认", "5"),
        WIAT_APPRAISE(5, "待评价", "6"),
        ALREAD_REFUND(6, "退款", "9");

    }
