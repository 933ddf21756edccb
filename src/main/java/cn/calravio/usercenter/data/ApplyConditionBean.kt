/*
 * A mutable, Serializable condition set where wealth and charm default to zero and isNoNeedAgree
 * defaults to false.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class ApplyConditionBean(
    var isNoNeedAgree: Boolean? = false,
    var wealth: Int? = 0,
    var charm: Int? = 0,
) : Serializable
