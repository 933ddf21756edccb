package cn.calravio.common.net

/**
 * 后台统一返回结果格式
 */
data class ApiResponse<out T>(
    val data: T? = null,
    val code: Int = 0,
    val message: String? = ""
)
