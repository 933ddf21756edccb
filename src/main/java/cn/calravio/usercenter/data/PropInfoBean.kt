package cn.calravio.usercenter.data

/**
 * 道具信息
 */
class PropInfoBean
