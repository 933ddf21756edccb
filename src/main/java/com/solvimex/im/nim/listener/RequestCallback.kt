package com.solvimex.im.nim.listener

/**
 * 通用请求回调接口
 *
 */
interface RequestCallback<T> {
    /**
     * 成功回调
     * @param param 结果对象
     */
    fun onSuccess(param: T)

    /**
     * 失败回调
     * @param code 错误码
     */
    fun onFailed(code: Int)

    /**
     * 异常回调
     * @param exception 捕获的异常
     */
    fun onException(exception: Throwable)
}
