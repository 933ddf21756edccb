/*
 * Hands the IsMasterBean from a successful isMaster query unchanged to the success callback.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.IsMasterBean

/**
 * 查询 isMaster 成功
 */
suspend fun isMasterSuccess(bean: IsMasterBean, success: (IsMasterBean) -> Unit) {
    success(bean)
}
