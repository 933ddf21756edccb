/*
 * Extends MineViewModel to fetch info for uid through rep.getBuddyInfo, returning its ApiResponse
 * unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.net.ApiResponse

internal suspend fun MineViewModel.budyyInfoRequest(uid: String): ApiResponse<MasterInfoBeanTO> {
    return rep.getBuddyInfo(uid)
}
