/*
 * Fetches sign-in status from testRepository; must run inside a coroutine or suspend function.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.SignInStatusEntity

internal suspend fun TestViewModel.requestSignStatus(): ApiResponse<SignInStatusEntity> =
    testRepository.fetchSignStatus()
