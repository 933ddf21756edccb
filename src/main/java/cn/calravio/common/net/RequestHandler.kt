package cn.calravio.common.net

import cn.calravio.common.net.exception.ApiException

/**
 * 请求回调处理类
 * @param T 请求成功后返回数据的类型
 */
open class RequestHandler<T> {

    /**
     * 发起请求的挂起函数，返回 ApiResponse<T>
     */
    var onBlock: suspend () -> ApiResponse<T> = { ApiResponse() }

    /**
     * 请求开始回调
     */
    var onStart: suspend () -> Unit = {}

    /**
     * 请求结束回调
     */
    var onComplete: suspend () -> Unit = {}

    /**
     * 请求失败回调
     */
    var onError: suspend (ApiException) -> Unit = {}

    /**
     * 请求成功回调
     */
    var onSuccess: suspend (T) -> Unit = {}

    /**
     * 请求结果为空时的回调
     */
    var onEmpty: suspend () -> Unit = {}

    /**
     * 加载状态配置，可以控制是否显示加载动画
     */
    var loadingConfig = LoadingConfig(
        isShowLoading = false
    )
}
