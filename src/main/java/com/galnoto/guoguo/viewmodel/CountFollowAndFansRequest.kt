/*
 * Suspending callable that returns the FollowAndFansBean response from the MineViewModel's rep,
 * calling countFollowAndFans once per invocation.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import com.galnoto.guoguo.entity.FollowAndFansBean

internal class CountFollowAndFansRequest(private val model: MineViewModel) {
    suspend operator fun invoke(): ApiResponse<FollowAndFansBean> = model.rep.countFollowAndFans()
}
