/*
 * Wraps a nullable list of activity entries, so callers must handle null.
 */
package com.galnoto.guoguo.entity

data class ActivityDTO(
    val list: List<ActivityInfoBean>?
)
