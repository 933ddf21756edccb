/*
 * Turns a nullable DaShenBeanDTO callback into a suspend lambda; a null result is passed on as is.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DaShenBeanDTO

internal fun skillViewModelGetDashenSuccess(
    success: (DaShenBeanDTO?) -> Unit
): suspend (DaShenBeanDTO?) -> Unit = { dto -> success(dto) }
