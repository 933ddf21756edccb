/*
 * Invoking it forwards the MyGuildInfoDTO unchanged to the success callback supplied at
 * construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.usercenter.data.MyGuildInfoDTO

internal class MyGuildSuccessHandler(
    private val success: (MyGuildInfoDTO) -> Unit
) {

    suspend operator fun invoke(dto: MyGuildInfoDTO) {
        success(dto)
    }
}
