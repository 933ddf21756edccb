/*
 * Logs a debug message tagged TestViewModel, then fetches the user list through the model's
 * testRepository and returns that ApiResponse directly.
 */
package com.galnoto.guoguo.viewmodel

import android.util.Log
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse

class UsersRequest(private val model: TestViewModel) {
    suspend operator fun invoke(): ApiResponse<List<UserInfo>> {
        Log.d("TestViewModel", "onBlock")

        return model.testRepository.getUsers("")
    }
}
