/*
 * Fetches the OSS config through the view model's globalRepository and returns its ApiResponse
 * unchanged.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.ApiResponse

/**
 * Get OSS Config - Request
 */
class GetOSSConfigRequest(private val viewModel: GlobalViewModel){
    suspend operator fun invoke(): ApiResponse<Map<String, Any>>{
        return viewModel.globalRepository.getOSSConfig()
    }
}
