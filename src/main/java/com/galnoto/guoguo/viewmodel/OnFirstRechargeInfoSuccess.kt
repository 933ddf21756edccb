/*
 * Delivers the fetched FirstRechargeEntity as-is to the supplied success callback, adding no
 * processing.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FirstRechargeEntity

internal fun onFirstRechargeInfoSuccess(
    entity: FirstRechargeEntity,
    success: (FirstRechargeEntity) -> Unit,
) {
    success(entity)
}
