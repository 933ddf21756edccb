/*
 * Suspending callable that returns the SignInStatusEntity response from the MineViewModel's rep,
 * calling fetchSignStatus once per invocation.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.SignInStatusEntity

internal class MineViewModelFetchSignStatusRequest(private val model: MineViewModel) {
    suspend operator fun invoke(): ApiResponse<SignInStatusEntity> = model.rep.fetchSignStatus()
}
