/*
 * Hands each IsMasterBean unchanged to the success callback given at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.IsMasterBean

class IsMasterSuccessHandler(private val success: (IsMasterBean) -> Unit) {
    suspend operator fun invoke(bean: IsMasterBean) {
        success(bean)
    }
}
