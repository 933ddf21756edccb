/*
 * Holds withdrawal status as nullable flags that default to false; mobile has no default, so
 * callers must pass it, and quota defaults to zero.
 */
package cn.calravio.usercenter.data

data class WithdrawStatusInfo(
    val isRealName: Boolean? = false,
    val isContract: Boolean? = false,//是否签约
    val contractUrl: String? = "",//签约地址
    val isBindCard: Boolean? = false,//是否绑卡
    val isBuddy: Boolean? = false,//是否贝多
    val mobile: String?,
    val quota: Int? = 0,
    val applyIsPass: Boolean? = false,//是否存在申请记录
    val applyIsIn: Boolean? = false //是否再申请中
)
