/*
 * Suspends while the view model's repository fetches the service question list, returning its
 * response unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.QuestionListBean

internal suspend fun MainViewModel.fetchKeFuServiceQuestion(): ApiResponse<QuestionListBean> =
    mainRepository.getKeFuServiceQuestion()
