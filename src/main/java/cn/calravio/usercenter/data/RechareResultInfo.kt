/*
 * Recharge result; value, callType and the nullable fuYouRet have no defaults, so every
 * construction must supply them.
 */
package cn.calravio.usercenter.data

import cn.calravio.common.core.data.FuYouRet

 data class RechareResultInfo(

    val orderId: String? = "",
    val value: String,
    val type: Int? = 0,
    val valueRaw: String? = "",
    val callType: String,
    val fuYouRet: FuYouRet?

)
