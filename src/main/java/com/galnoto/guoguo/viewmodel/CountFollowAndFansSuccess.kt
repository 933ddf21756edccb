/*
 * Wraps a FollowAndFansBean callback so callers can invoke the wrapper like a function.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.FollowAndFansBean

internal class CountFollowAndFansSuccess(private val success: (FollowAndFansBean) -> Unit) {
    operator fun invoke(bean: FollowAndFansBean) = success(bean)
}
