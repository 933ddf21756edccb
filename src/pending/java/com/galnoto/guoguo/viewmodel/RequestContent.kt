/*
 * Fetches content through testRepository, returning its ApiResponse unchanged to the caller.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ContentEntity

internal suspend fun TestViewModel.requestContent(): ApiResponse<ContentEntity> =
    testRepository.fetchContent()
