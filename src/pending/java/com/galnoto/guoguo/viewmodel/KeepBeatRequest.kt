/*
 * Passes the given map to testRepository.keepBeat and returns its ApiResponse unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse

private suspend fun keepBeatRequest(viewModel: TestViewModel, map: HashMap<String, Any>): ApiResponse<Any>
 = viewModel.testRepository.keepBeat(map)
