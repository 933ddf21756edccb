/*
 * Passes a loaded AttentionMasterRecommendDTO unchanged to the required onSuccess callback given
 * at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.usercenter.data.AttentionMasterRecommendDTO

private class FollowMasterListSuccess(
    private val onSuccess: (AttentionMasterRecommendDTO) -> Unit,
) {
    operator fun invoke(data: AttentionMasterRecommendDTO) {
        onSuccess(data)
    }
}
