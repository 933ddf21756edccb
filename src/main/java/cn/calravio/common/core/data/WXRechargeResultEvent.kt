package cn.calravio.common.core.data

/**
 * 描述：微信充值结果事件
 */
class WXRechargeResultEvent(val result:Boolean=true) {
}
