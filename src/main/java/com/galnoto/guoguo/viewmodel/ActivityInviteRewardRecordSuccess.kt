/*
 * Passes the ActivityInviteRewardRecordDTO unchanged to the success callback, invoking it exactly
 * once per call.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.ActivityInviteRewardRecordDTO

internal suspend fun activityInviteRewardRecordSuccess(
    dto: ActivityInviteRewardRecordDTO,
    success: (ActivityInviteRewardRecordDTO) -> Unit
) {
    success(dto)
}
