/*
 * Wraps an IsMasterBean callback so that it can be invoked like a function.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.IsMasterBean

class IsMasterSuccess internal constructor(private val success: (IsMasterBean) -> Unit) {
    operator fun invoke(bean: IsMasterBean) {
        success(bean)
    }
}
