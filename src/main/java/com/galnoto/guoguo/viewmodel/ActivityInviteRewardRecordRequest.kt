/*
 * Extends MineViewModel to fetch the activity invite reward record, returning the ApiResponse from
 * rep without inspecting or unwrapping it.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.ActivityInviteRewardRecordDTO

internal suspend fun MineViewModel.activityInviteRewardRecordRequest(): ApiResponse<ActivityInviteRewardRecordDTO> {
    return rep.getActivityInviteRewardRecord()
}
