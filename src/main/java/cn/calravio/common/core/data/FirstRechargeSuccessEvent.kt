package cn.calravio.common.core.data

/**
 * 首充成功事件
 */
class FirstRechargeSuccessEvent
