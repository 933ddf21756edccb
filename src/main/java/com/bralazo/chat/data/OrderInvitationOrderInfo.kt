/*
 * Holds one order's data as carried inside an order invitation payload: ids, status, amounts,
 * count, timestamps, source and the commodity, with every field nullable or defaulted.
 */
package com.bralazo.chat.data

import cn.calravio.common.core.data.SkillInfoBean
import java.io.Serializable

data class OrderInvitationOrderInfo(
    val id: String? = null,
    val uid: String? = null,
    val status: Int = 0,
    val amount: Long = 0L,
    val amountWithoutCoupon: Long = 0L,
    val count: Int = 1,
    val createTime: Long = 0L,
    val payTime: Long = 0L,
    val updateTime: Long = 0L,
    val completedTime: Long = 0L,
    val source: String? = null,
    val commodity: SkillInfoBean? = null
) : Serializable
