/*
 * Asks the MainViewModel's repository for the sign-in status and returns that ApiResponse
 * unchanged to the caller.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.SignInStatusEntity

internal class FetchSignStatusRequest(
    private val model: MainViewModel
) {
    suspend operator fun invoke(): ApiResponse<SignInStatusEntity> {
        return model.mainRepository.fetchSignStatus()
    }
}
