/*
 * Calling this object passes the FirstRechargeEntity response unchanged to the success callback
 * supplied at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeEntity

internal class FetchFirstRechargeSuccess(private val success: (FirstRechargeEntity) -> Unit) {
    suspend operator fun invoke(response: FirstRechargeEntity) = success.invoke(response)
}
