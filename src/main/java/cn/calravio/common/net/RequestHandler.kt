/*
 * Stores the suspend callbacks for one request: onBlock produces an ApiResponse<T>, and onStart,
 * onComplete, onError, onSuccess and onEmpty are hooks around it. loadingConfig says whether a
 * loading indicator should show, off by default. Callers set each callback either by assigning the
 * property or by calling the same-named function. The default onBlock returns an empty
 * ApiResponse(), and the other defaults do nothing.
 */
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

    /** 调用式写法：onBlock { } / setOnBlock { } 等同于赋值 onBlock = { } */
    fun onBlock(block: suspend () -> ApiResponse<T>) { onBlock = block }
    /**
     * Each function replaces the stored callback, so the last assignment wins, whether it came
     * from the property or the function.
     */
    fun onSuccess(block: suspend (T) -> Unit) { onSuccess = block }
    fun onError(block: suspend (ApiException) -> Unit) { onError = block }
    fun onStart(block: suspend () -> Unit) { onStart = block }
    /**
     * The JvmName is required because setOnBlock would otherwise have the same JVM signature as
     * the property's generated setter.
     */
    @JvmName("setOnBlockFn") fun setOnBlock(block: suspend () -> ApiResponse<T>) { onBlock = block }
    @JvmName("setOnSuccessFn") fun setOnSuccess(block: suspend (T) -> Unit) { onSuccess = block }
    @JvmName("setOnErrorFn") fun setOnError(block: suspend (ApiException) -> Unit) { onError = block }
    @JvmName("setOnStartFn") fun setOnStart(block: suspend () -> Unit) { onStart = block }
    @JvmName("setOnCompleteFn") fun setOnComplete(block: suspend () -> Unit) { onComplete = block }
}
