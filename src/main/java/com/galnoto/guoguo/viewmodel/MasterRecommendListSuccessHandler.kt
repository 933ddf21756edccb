/*
 * Hands a loaded MasterRecommendDTO straight to the success callback, without checking or changing
 * the data.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.usercenter.data.MasterRecommendDTO

internal class MasterRecommendListSuccessHandler(
    private val success: (MasterRecommendDTO) -> Unit
) {
    operator fun invoke(data: MasterRecommendDTO) {
        success(data)
    }
}
