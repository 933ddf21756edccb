/*
 * Passes the MasterInfoBeanTO unchanged to the success callback, invoking it exactly once.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.MasterInfoBeanTO

internal suspend fun budyyInfoSuccess(
    to: MasterInfoBeanTO,
    success: (MasterInfoBeanTO) -> Unit
) {
    success(to)
}
