/*
 * Holds one boolean result flag, which is false unless the constructor is given a value.
 */
package cn.calravio.usercenter.data

import androidx.annotation.Keep

@Keep
data class GiftSendRespEntity(val ret: Boolean? = false)
