/*
 * Wraps a list of strings that, unlike ActivityDTO's list, cannot be null.
 */
package com.galnoto.guoguo.entity

data class ActivityInviteRewardRecordDTO(
    val list: List<String>
)
